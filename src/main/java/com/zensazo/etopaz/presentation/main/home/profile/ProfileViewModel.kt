/*
 * Holds the profile screen's state. loadUserData fetches the account through the injected use
 * case, stores it in userData and fires a one-shot event carrying the requested bank operation
 * type, while an unauthorized network error fires a separate one-shot flag. verificationStatus
 * derives the KYC status string from userData. logoutUser hands off to the logout use case and
 * runs the caller's callback on success.
 */
package com.zensazo.etopaz.presentation.main.home.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.exceptions.NetworkException
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase
import com.zensazo.etopaz.domain.use_case.authentication.logout.LogOutUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getUserAccountData: AccountDataUserUseCase,
    private val logOutUseCase: LogOutUseCase
) : ViewModel() {


    /**
     * Null until the first successful load, which verificationStatus maps to "NOT_VERIFIED".
     */
    private val _userData = MutableStateFlow<UserAccountDto?>(null)
    val userData: StateFlow<UserAccountDto?> = _userData.asStateFlow()

    private val _unAuthrorizedError = SingleLiveEvent<Boolean>()
    val unAuthrorizedError: LiveData<Boolean>
        get() = _unAuthrorizedError


    private val _onSuccessEvent = SingleLiveEvent<BankOperationType>()
    val onSuccessEvent: LiveData<BankOperationType>
        get() = _onSuccessEvent

    fun loadUserData(bankType: BankOperationType) {
        viewModelScope.launch {
            getUserAccountData.invoke(
                scope = viewModelScope,
                onSuccess = {
                    _userData.value = it
                    _onSuccessEvent.value = bankType
                },
                onError = {
                    if (it is NetworkException.UnauthorizedException) {
                        // Any other error type changes no state.
                        _unAuthrorizedError.value = true
                    }
                }
            )
        }
    }

    fun logoutUser(onSuccess: () -> Unit) {
        viewModelScope.launch {
            logOutUseCase.invoke(viewModelScope, Unit, onSuccess = { onSuccess() })
        }
    }

    /**
     * Upstream stays collected for 5000 ms after the last subscriber leaves, for example across a
     * configuration change, before it stops.
     */
    val verificationStatus: StateFlow<String> = userData
        .map { user -> user?.kycVerificationStatus ?: "NOT_VERIFIED" }
        .catch { exception ->
            Timber.e(exception, "Error collecting verification status")
            // Replaces a failed upstream with the same fallback used for a null user.
            emit("NOT_VERIFIED")
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = "NOT_VERIFIED"
        )
}
