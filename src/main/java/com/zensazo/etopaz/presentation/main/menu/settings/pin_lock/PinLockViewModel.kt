/*
 * Holds the state for a passcode flow with create, re-enter and enter screens. Digit, back and
 * pin-change calls edit one of three PIN strings, chosen by the given screen type. checkPin
 * compares PINs and moves on by calling setScreenType, which sends the next screen type as an
 * event. The PIN and the biometric flag are saved through DataStoreManager, and the stored PIN is
 * read once for each ENTER check. A failed check sets hasError and errorMessage, which the
 * error-animation callbacks later trim and clear.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive.PinLockFragment
import com.zensazo.etopaz.presentation.util.UiText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class PinLockViewModel @Inject constructor(private val dataStoreManager: DataStoreManager) : ViewModel() {

    /**
     * Written only by setScreenType, from the event's held value at the moment of the call.
     */
    var previousScreenType: PinLockFragment.ScreenType? = null

    private val _screenType = SingleLiveEvent<PinLockFragment.ScreenType?>()
    val screenType: LiveData<PinLockFragment.ScreenType?> = _screenType

    private val _cameFromReEnter = MutableStateFlow(false)
    val cameFromReEnter: StateFlow<Boolean> = _cameFromReEnter

    private val pinFromLocal: Flow<String?> = dataStoreManager.getPin()
    val isBiometricEnabled: Flow<Boolean> = dataStoreManager.isBiometricEnabled()

    private val _createPasscodePin = MutableStateFlow("")
    val createPasscodePin: StateFlow<String> = _createPasscodePin.asStateFlow()

    private val _reEnterPasscodePin = MutableStateFlow("")
    val reEnterPasscodePin: StateFlow<String> = _reEnterPasscodePin.asStateFlow()

    private val _enterPasscodePin = MutableStateFlow("")
    val enterPasscodePin: StateFlow<String> = _enterPasscodePin.asStateFlow()

    private val _hasError = MutableStateFlow(false)
    val hasError: StateFlow<Boolean> = _hasError.asStateFlow()

    private val _errorMessage = MutableStateFlow<UiText?>(null)
    val errorMessage: StateFlow<UiText?> = _errorMessage.asStateFlow()

    fun setScreenType(screenType: PinLockFragment.ScreenType) {
        previousScreenType = _screenType.value
        _screenType.value = screenType
        // Setting null straight after the new type leaves null as the held value, so the type is
        // not held on as current state.
        _screenType.value = null
    }

    fun setCameFromReEnter(cameFromReEnter: Boolean) {
        viewModelScope.launch {
            // The value changes 100 ms after the call, and each call launches its own coroutine.
            delay(100L)
            _cameFromReEnter.value = cameFromReEnter
        }
    }


    private fun setPinInLocal(pin: String) {
        viewModelScope.launch {
            dataStoreManager.setPin(pin)
        }
    }

    fun onBiometricEnableStatusChanged(isEnabled: Boolean) {
        viewModelScope.launch {
            dataStoreManager.setBiometricEnabledStatus(isEnabled)
        }
    }

    /**
     * CREATE moves to RE_ENTER without any check. RE_ENTER compares against the PIN the caller
     * passes in, and on a match saves it and moves to CHANGE_PASSCODE. ENTER compares against the
     * stored PIN inside a coroutine, so its result comes after this method returns.
     */
    fun checkPin(currentPin: String, passcodeForReEnterScreen: String = "", screenType: PinLockFragment.ScreenType) {
        when (screenType) {
            PinLockFragment.ScreenType.CREATE_PASSCODE -> {
                setScreenType(PinLockFragment.ScreenType.RE_ENTER_PASSCODE)
            }
            PinLockFragment.ScreenType.RE_ENTER_PASSCODE -> {
                if (currentPin == passcodeForReEnterScreen) {
                    _hasError.value = false
                    setPinInLocal(currentPin)

                    setScreenType(PinLockFragment.ScreenType.CHANGE_PASSCODE)
                    return
                }
                _hasError.value = true
                handleErrorMessage(screenType)
            }
            PinLockFragment.ScreenType.ENTER_PASSCODE -> {
                viewModelScope.launch {
                    // This takes the first value the stored-PIN flow emits. A null result never
                    // equals currentPin, so the check fails.
                    val localPassword = pinFromLocal.firstOrNull()

                    if (currentPin == localPassword) {
                        _hasError.value = false

                        println("SET CHANGE PASSCODE")
                        setScreenType(PinLockFragment.ScreenType.CHANGE_PASSCODE)
                    } else {
                        _hasError.value = true
                        handleErrorMessage(screenType)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * This replaces the whole buffer for the given screen, and other screen types are ignored.
     */
    fun onPinChange(pin: String, screenType: PinLockFragment.ScreenType) {
        when (screenType) {
            PinLockFragment.ScreenType.CREATE_PASSCODE -> _createPasscodePin.value = pin
            PinLockFragment.ScreenType.RE_ENTER_PASSCODE -> _reEnterPasscodePin.value = pin
            PinLockFragment.ScreenType.ENTER_PASSCODE -> _enterPasscodePin.value = pin
            else -> {}
        }
    }

    /**
     * Removes the last digit of the failed entry, so "1234" becomes "123". The CREATE buffer is
     * left as it is.
     */
    fun onErrorAnimationStart(screenType: PinLockFragment.ScreenType) {
        if (screenType == PinLockFragment.ScreenType.RE_ENTER_PASSCODE) _reEnterPasscodePin.value = _reEnterPasscodePin.value.dropLast(1)
        else if (screenType == PinLockFragment.ScreenType.ENTER_PASSCODE) _enterPasscodePin.value = _enterPasscodePin.value.dropLast(1)
    }

    /**
     * hasError is cleared at once, but the message stays for 1500 ms more before it is cleared.
     */
    fun onErrorAnimationFinish() {
        viewModelScope.launch {
            _hasError.value = false
            delay(1500L)

            _errorMessage.value = null
        }
    }

    /**
     * Only RE_ENTER and ENTER set a message, and any other type leaves the current message
     * unchanged.
     */
    fun handleErrorMessage(screenType: PinLockFragment.ScreenType) {
        when (screenType) {
            PinLockFragment.ScreenType.RE_ENTER_PASSCODE -> {
                _errorMessage.value = UiText.StringResource(R.string.error_passcodes_do_not_match)
            }
            PinLockFragment.ScreenType.ENTER_PASSCODE -> {
                _errorMessage.value = UiText.StringResource(R.string.error_wrong_password)
            }
            else -> null
        }
    }


    /**
     * Appends to the buffer for the given screen, so "12" plus "3" gives "123". No length limit is
     * applied here.
     */
    fun onDigitClicked(digit: String, screenType: PinLockFragment.ScreenType) {
        println("SCreenTYPE $screenType")
        when (screenType) {
            PinLockFragment.ScreenType.CREATE_PASSCODE -> _createPasscodePin.value = _createPasscodePin.value + digit
            PinLockFragment.ScreenType.RE_ENTER_PASSCODE -> _reEnterPasscodePin.value = _reEnterPasscodePin.value + digit
            PinLockFragment.ScreenType.ENTER_PASSCODE -> _enterPasscodePin.value = _enterPasscodePin.value + digit
            else -> {}
        }
    }

    /**
     * dropLast on an empty buffer returns an empty string, so pressing back with nothing entered
     * changes nothing.
     */
    fun onBackClicked(screenType: PinLockFragment.ScreenType) {
        when (screenType) {
            PinLockFragment.ScreenType.CREATE_PASSCODE -> _createPasscodePin.value = _createPasscodePin.value.dropLast(1)
            PinLockFragment.ScreenType.RE_ENTER_PASSCODE -> _reEnterPasscodePin.value = _reEnterPasscodePin.value.dropLast(1)
            PinLockFragment.ScreenType.ENTER_PASSCODE -> _enterPasscodePin.value = _enterPasscodePin.value.dropLast(1)
            else -> {}
        }
    }

    /**
     * The stored PIN is replaced with an empty string and biometrics are switched off, one after
     * the other in a single coroutine.
     */
    fun turnOffPin() {
        viewModelScope.launch {
            dataStoreManager.setPin("")
            dataStoreManager.setBiometricEnabledStatus(false)
        }
    }

    /**
     * Only the biometric flag is set, and the stored PIN is not touched.
     */
    fun activateBiometric() {
        viewModelScope.launch {
            dataStoreManager.setBiometricEnabledStatus(true)
        }
    }
}
