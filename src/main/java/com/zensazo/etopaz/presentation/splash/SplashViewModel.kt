/*
 * Runs the splash screen: it checks the app version on the server, follows an APK download, and
 * lets the user in with a four-digit PIN or biometrics. At construction it reads the stored
 * biometric flag, starts the version check and begins collecting download states. The version
 * check goes through GetVersionUseCase to handleAppVersionUpdate, which writes the update flags to
 * DataStoreManager and sets appVersionStatus, from which forceUpdateRequired is derived. Download
 * states from APKDownloadManager pass through updateState into uiState. PIN digits build up in pin
 * and are checked against the stored PIN once four have been entered.
 */
package com.zensazo.etopaz.presentation.splash

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zensazo.etopaz.common.extension.checkBiometricAuthenticationAvailability
import com.zensazo.etopaz.common.extension.isInternetAvailable
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.api.main.AppVersionData
import com.zensazo.etopaz.domain.use_case.main.GetVersionUseCase
import com.zensazo.etopaz.presentation.util.APKDownloadManager
import com.zensazo.etopaz.presentation.util.DownloadState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    val dataStoreManager: DataStoreManager,
    private val getVersionUseCase: GetVersionUseCase,
    private val application: Application,
    private val apkDownloadManager: APKDownloadManager,
) : ViewModel() {

    /**
     * Holds the download flags, progress and error message; every change goes through updateState.
     */
    private val _uiState = MutableStateFlow(SplashUiState())
    val uiState = _uiState.asStateFlow()

    private val _isBiometricEnabled = MutableStateFlow(false)
    val isBiometricEnabled: StateFlow<Boolean> = _isBiometricEnabled

    private val _showPasscodeUI = MutableStateFlow(false)
    val showPasscodeUI: StateFlow<Boolean> = _showPasscodeUI

    /**
     * Drives the top banner: WRONG_PASSWORD is set on a PIN mismatch and cleared after a delay,
     * and NO_INTERNET_CONNECTION comes from changeTopViewTypeRegardingInternetConnection.
     */
    private val _topViewType = MutableStateFlow(TopViewType.NOTHING)
    val topViewType = _topViewType.asStateFlow()

    private val _pin = MutableStateFlow("")
    val pin = _pin.asStateFlow()

    private val _hasError = MutableStateFlow(false)
    val hasError = _hasError.asStateFlow()

    /**
     * Stays null until getVersion settles on a status; the offline branch and the onFailure
     * callback both set Unknown.
     */
    private val _appVersionStatus = MutableStateFlow<VersionStatus?>(null)
    val appVersionStatus = _appVersionStatus.asStateFlow()

    // The first version status that the check settles on tells whether the app must be updated first.
    val forceUpdateRequired = appVersionStatus.filterNotNull().map { it == VersionStatus.NeedForceUpdate }

    /**
     * A flow, not a value; onDigitClicked reads its first emission again on every four-digit
     * attempt.
     */
    val correctPin = dataStoreManager.getPin()

    /**
     * Emits only true, and only when the entered PIN matches.
     */
    private var _pinIsCorrectEvent = SingleLiveEvent<Boolean>()
    val pinIsCorrectEvent: LiveData<Boolean> = _pinIsCorrectEvent

    init {
        viewModelScope.launch {
            // Elvis binds tighter than &&, so this is (stored flag ?: false) && device check; a
            // missing flag counts as false, and the availability check runs only when the flag is
            // true.
            _isBiometricEnabled.value = dataStoreManager.isBiometricEnabled().firstOrNull()
                ?: false && application.checkBiometricAuthenticationAvailability {}
        }
        getVersion()
        observeDownloadState()
    }

    /**
     * Marks the download as started at once, so the UI reacts before the first Progress state
     * arrives.
     */
    fun startApkDownload(url: String) {
        updateState {
            it.copy(isDownloading = true)
        }
        apkDownloadManager.startDownload(url)
    }

    /**
     * Each call launches another collector, so each state would then be applied once per
     * collector.
     */
    fun observeDownloadState() {
        viewModelScope.launch {
            apkDownloadManager.downloadState.collect { state ->
                when (state) {
                    is DownloadState.Progress -> updateState {
                        // A new Progress state clears an earlier error message, so retrying hides
                        // the old error.
                        it.copy(
                            isDownloading = true,
                            downloadProgress = state.percentage,
                            errorMessage = null
                        )
                    }
                    is DownloadState.Success -> updateState {
                        it.copy(
                            isDownloading = false,
                            isDownloadSuccess = true
                        )
                    }
                    is DownloadState.Error -> updateState {
                        it.copy(
                            isDownloading = false,
                            errorMessage = state.message
                        )
                    }
                    // Idle resets only the downloading flag and leaves progress, success and error
                    // as they were.
                    DownloadState.Idle -> updateState {
                        it.copy(isDownloading = false)
                    }
                }
            }
        }
    }

    fun onDigitClicked(digit: String) {
        _pin.value += digit

        // The check fires only when the length is exactly 4; a fifth digit makes it 5, and no
        // check runs until onBackClicked shortens the PIN.
        if (pin.value.length == 4) {
            viewModelScope.launch {

                // If no PIN is stored, firstOrNull gives null, which never equals a string, so the
                // attempt counts as wrong.
                if (pin.value == correctPin.firstOrNull()) {
                    _pinIsCorrectEvent.value = true
                    _hasError.value = false
                } else {
                    // The error shows for 300 ms, then the PIN and the error are cleared, and the
                    // banner stays 1200 ms longer, 1.5 s in all.
                    _hasError.value = true
                    _topViewType.value = TopViewType.WRONG_PASSWORD
                    delay(300)
                    _pin.value = ""
                    _hasError.value = false
                    delay(1200)
                    _topViewType.value = TopViewType.NOTHING
                }
            }
        }
    }

    /**
     * Connectivity is checked both before the request and again in onSuccess; being offline at
     * either point gives Unknown.
     */
    fun getVersion() {
        if (application.isInternetAvailable()) {
            viewModelScope.launch {
                getVersionUseCase(
                    coroutineScope = viewModelScope,
                    version = "2.4",
                    onSuccess = { versions ->
                        println("version from api from viewmodel : $versions")
                        println("version from api from viewmodel int available: ${application.isInternetAvailable()}")
                        val handledStatus =
                            if (application.isInternetAvailable()) {
                                handleAppVersionUpdate(versions)
                            } else {
                                VersionStatus.Unknown
                            }
                        _appVersionStatus.value = handledStatus
                    },
                    onFailure = {
                        _appVersionStatus.value = VersionStatus.Unknown
                    }
                )
            }
        }else{
            _appVersionStatus.value = VersionStatus.Unknown
        }
    }

    /**
     * Looks only at entries whose status is "ACTIVE"; a null list counts as empty. Force update
     * wins if any active entry has forceUpdate true, otherwise any active entry means a soft
     * update, and none means Updated.
     */
    suspend fun handleAppVersionUpdate(versions: List<AppVersionData>?): VersionStatus {
        val activeVersions = versions?.filter { it.status == "ACTIVE" } ?: emptyList()

        return when {
            activeVersions.any { it.forceUpdate == true } -> {
                // A forced update resets every soft-update counter and date to zero.
                dataStoreManager.apply {
                    setForceUpdateAvailable(true)
                    setSoftUpdateAvailable(false)
                    setSoftUpdatePopUpCount(0)
                    setSoftUpdateTimesShown(0)
                    setSoftUpdateShowingInterval(0)
                    setSoftUpdateLastShownDate(0L)
                }
                VersionStatus.NeedForceUpdate
            }

            activeVersions.isNotEmpty() -> {
                // Picks the highest version by numeric parts, so "2.10" beats "2.9" ([2,10]
                // against [2,9]); a null version counts as "0.0.0".
                val latestVersion = activeVersions.maxByOrNull { Version(it.version ?: "0.0.0") }

                dataStoreManager.apply {
                    setForceUpdateAvailable(false)
                    setSoftUpdateAvailable(true)
                    // Unlike the other branches, this one leaves the times-shown count and
                    // last-shown date untouched, so those stored values carry over into the new
                    // soft update.
                    setSoftUpdatePopUpCount(latestVersion?.notificationCount ?: 0)
                    setSoftUpdateShowingInterval(latestVersion?.notificationInterval ?: 0)
                }
                VersionStatus.NeedSoftUpdate
            }

            activeVersions.isEmpty() -> {
                dataStoreManager.apply {
                    setForceUpdateAvailable(false)
                    setSoftUpdateAvailable(false)
                    setSoftUpdatePopUpCount(0)
                    setSoftUpdateTimesShown(0)
                    setSoftUpdateShowingInterval(0)
                    setSoftUpdateLastShownDate(0L)
                }
                VersionStatus.Updated
            }

            else -> {
                VersionStatus.Unknown
            }
        }
    }

    // Dot-separated version compared part by part; missing or non-numeric parts count as 0.
    class Version(val version: String) : Comparable<Version> {
        /**
         * "1.a.3" parses to [1, 0, 3].
         */
        private val parts = version.split(".").map { it.toIntOrNull() ?: 0 }

        override fun compareTo(other: Version): Int {
            // Shorter versions are padded with zeros, so "1.2" against "1.2.0" compares [1,2,0]
            // with [1,2,0] and returns 0.
            val maxLength = maxOf(parts.size, other.parts.size)
            for (i in 0 until maxLength) {
                val thisPart = parts.getOrElse(i) { 0 }
                val otherPart = other.parts.getOrElse(i) { 0 }

                // Returns the raw difference, so only its sign matters; comparing "3.1" with "2.9"
                // returns 1 from the first part.
                val diff = thisPart - otherPart
                if (diff != 0) return diff
            }
            return 0
        }

        /**
         * Equality compares the raw strings, so "1.2" and "1.2.0" are not equal even though
         * compareTo returns 0.
         */
        override fun equals(other: Any?): Boolean =
            this === other || (other is Version && this.version == other.version)

        override fun hashCode(): Int {
            return version.hashCode()
        }

        override fun toString(): String = "Version(version=$version)"
    }

    fun onBackClicked() {
        // On an empty PIN, dropLast leaves it empty.
        _pin.value = _pin.value.dropLast(1)
    }

    fun showPasscodeUI() {
        _showPasscodeUI.value = true
    }

    fun changeTopViewTypeRegardingInternetConnection() {
        if (application.isInternetAvailable()) {
            _topViewType.value = TopViewType.NOTHING
        } else {
            _topViewType.value = TopViewType.NO_INTERNET_CONNECTION
        }
    }

    fun onTopViewTypeChanged(topViewType: TopViewType) {
        _topViewType.value = topViewType
    }

    /**
     * Applies the update to the current snapshot and stores the result as the new state.
     */
    private fun updateState(update: (SplashUiState) -> SplashUiState) {
        _uiState.value = update(_uiState.value)
    }

}
