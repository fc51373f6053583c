/*
 * Holds the state of the second step of password recovery, where the user enters a one-time code.
 * The screen pushes digits in through onPinChange, and checkOtp sends the stored pin together with
 * the caller's handler string. A successful check emits the returned IdentificationDto once, and a
 * bad-request failure shows its message in otpError. resendOtp clears the pin and restarts the
 * countdown, but only when the server confirms the code was sent. Loading flags wrap each use-case
 * call through its start and complete callbacks.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.exceptions.NetworkException
import com.zensazo.etopaz.data.remote.dto.otp.IdentificationDto
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ForgotPasswordCheckOtpUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ResendOtpCodeUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordStep2ViewModel @Inject constructor(
    private val checkOtpUseCase: ForgotPasswordCheckOtpUseCase,
    private val resendOtpCodeUseCase: ResendOtpCodeUseCase
) : ViewModel() {

    private val _pin = MutableStateFlow("")
    val pin = _pin.asStateFlow()

    private val _otpCheckSuccessEvent = SingleLiveEvent<IdentificationDto>()
    val otpCheckSuccessEvent: LiveData<IdentificationDto> = _otpCheckSuccessEvent

    private val _checkOtpLoading = MutableStateFlow(false)
    val checkOtpLoading = _checkOtpLoading.asStateFlow()

    /**
     * Null means no error to show. It is set to a message only for BadRequestException.
     */
    private val _otpError = MutableStateFlow<String?>(value = null)
    val otpError = _otpError.asStateFlow()

    private val _resendOtpLoading = MutableStateFlow(false)
    val resendOtpLoading = _resendOtpLoading.asStateFlow()

    /**
     * Counts down in seconds from 179. init starts the first countdown.
     */
    private val _time = MutableStateFlow(179)
    val time = _time.asStateFlow()

    init {
        resetTime()
    }

    fun onPinChange(pin: String) {
        _pin.value = pin
    }

    /**
     * The code sent is whatever pin holds at call time, so onPinChange must have run first.
     */
    fun checkOtp(handlerData: String) {
        checkOtpUseCase(
            scope = viewModelScope,
            params = ForgotPasswordCheckOtpUseCase.Params(
                loginHandler = handlerData,
                otpCode = pin.value,
            ),
            doOnStart = { _checkOtpLoading.value = true },
            doOnSuccess = {
                _otpCheckSuccessEvent.value = it
            },
            doOnError = {
                _otpError.value = (it as? NetworkException.BadRequestException)?.message
            },
            doOnComplete = { _checkOtpLoading.value = false },
            onErrorHandled = {
                when (it) {
                    is NetworkException.BadRequestException -> false
                    else -> true
                }
            }
        )
    }

    /**
     * Keeps the error visible for 1.5 s after the animation ends, then clears it.
     */
    fun onErrorAnimationEnd() {
        viewModelScope.launch {
            delay(1500L)
            _otpError.value = null
        }
    }

    fun resendOtp(handlerData: String) {
        resendOtpCodeUseCase(
            scope = viewModelScope,
            params = ResendOtpCodeUseCase.Params(
                handlerData = handlerData,
            ),
            doOnStart = { _resendOtpLoading.value = true },
            doOnSuccess = {
                if (it?.sent == true) {
                    _pin.value = ""
                    resetTime()
                }
            },
            doOnComplete = { _resendOtpLoading.value = false }
        )
    }

    // Restarts the countdown and decrements it once a second until it reaches zero.
    private fun resetTime() {
        _time.value = 179
        viewModelScope.launch {
            if (time.value <= 0) return@launch
            delay(1000L)
            // Starting from 179, the loop decrements once a second and breaks when the value
            // reaches 0, about 179 s later.
            do {
                _time.value = _time.value - 1
                if (time.value <= 0) break
                delay(1000L)
            } while (true)
        }
    }
}
