/*
 * Holds the state of a new-password form and sends the reset request for a given identification.
 * The two text fields are StateFlows fed by the change handlers, and isButtonEnabled is derived
 * from both. resetPassword checks the current values against the stored user's details and
 * publishes each field's error. It calls ResetPasswordUseCase only when both checks succeed.
 * isLoading follows that call's loading and finished callbacks, and isSuccessful fires only after
 * the response reports sent and the new password has been stored.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ResetPasswordUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidatePasswordUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateTwoPasswordsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordStep3ViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    private val validatePasswordUseCase = ValidatePasswordUseCase()
    private val validateTwoPasswordsUseCase = ValidateTwoPasswordsUseCase()

    private val _password = MutableStateFlow("")
    val password = _password.asStateFlow()
    /**
     * Error from the last resetPassword attempt for the password field; it stays null until the
     * first attempt.
     */
    private val _passwordError = MutableStateFlow<Int?>(null)
    val passwordError = _passwordError.asStateFlow()


    private val _confirmPassword = MutableStateFlow("")
    val confirmPassword = _confirmPassword.asStateFlow()
    private val _confirmPasswordError = MutableStateFlow<Int?>(null)
    val confirmPasswordError = _confirmPasswordError.asStateFlow()


    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()


    private val _isSuccessful = SingleLiveEvent<Boolean>()
    val isSuccessful: LiveData<Boolean> = _isSuccessful


    /**
     * This checks emptiness only, not validity: "abc" with "" gives false, and "abc" with "x"
     * gives true even though resetPassword will later reject them.
     */
    val isButtonEnabled: Flow<Boolean> =
        combine(password, confirmPassword) { passwordValue, confirmValue ->
            passwordValue.isNotEmpty() && confirmValue.isNotEmpty()
        }


    fun onPasswordChanged(value: String) {
        _password.value = value
    }

    fun onConfirmPasswordChanged(value: String) {
        _confirmPassword.value = value
    }


    /**
     * The password fields are read from their StateFlow values inside the coroutine, so edits made
     * after launch but before validation are included.
     */
    fun resetPassword(identification: String) {
        viewModelScope.launch {
            // If there is no stored user, each personal field falls back to an empty string, and
            // the password is then validated without those details.
            val user = dataStoreManager.userData()
            val passwordResult = validatePasswordUseCase(
                password.value,
                email = user?.email ?: "",
                name = user?.name ?: "",
                surname = user?.surname ?: "",
                mobileNumber = user?.phone ?: ""
            )
            val confirmNewPasswordResult = validateTwoPasswordsUseCase(
                false,
                confirmPassword.value,
                password2 = password.value
            )

            val list = listOf(passwordResult, confirmNewPasswordResult)

            // For example, a valid password with a mismatched confirmation makes hasError true, so
            // no request is sent, but both errors are still published below.
            val hasError = list.any { !it.isSuccessful }

            // Both errors are written on every attempt, which replaces whatever the previous
            // attempt showed.
            _passwordError.value = passwordResult.errorMessage
            _confirmPasswordError.value = confirmNewPasswordResult.errorMessage

            if (!hasError) {
                resetPasswordUseCase(
                    params = ResetPasswordUseCase.Params(
                        identification = identification,
                        password = password.value,
                        confirmPassword = confirmPassword.value
                    ),
                    scope = viewModelScope,
                    onLoading = {
                        _isLoading.value = true
                    },
                    onSuccess = { data ->
                        if (data?.sent == true) {
                            // If data is null or sent is false, nothing is stored and no success
                            // event is sent. setPassword runs in a new viewModelScope coroutine,
                            // and isSuccessful is set only after it returns.
                            viewModelScope.launch {
                                dataStoreManager.setPassword(password.value)
                                _isSuccessful.value = true
                            }
                        }

                    },
                    onFinished = {
                        _isLoading.value = false
                    },
                )
            }
        }
    }


}
