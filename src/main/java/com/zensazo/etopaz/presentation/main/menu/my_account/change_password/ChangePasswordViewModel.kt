/*
 * Holds the change-password form: each of the three text fields is written through its
 * on...Changed setter and exposed as a StateFlow, and together they drive the button-enabled flow.
 * changePassword validates the new and confirmation passwords against the stored user profile,
 * publishes per-field error values, and only when both checks pass hands the request to
 * ChangePasswordUseCase. That use case's callbacks toggle isLoading and report the outcome through
 * isSuccessful, saving the new password through DataStoreManager after a success.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.change_password

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.domain.use_case.menu.my_account.change_password.ChangePasswordUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidatePasswordUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateTwoPasswordsUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {

    private val validatePasswordUseCase = ValidatePasswordUseCase()

    private val validateTwoPasswordsUseCase = ValidateTwoPasswordsUseCase()


    private val _currentPassword = MutableStateFlow("")
    val currentPassword: StateFlow<String> = _currentPassword.asStateFlow()
    fun onCurrentPasswordChanged(value: String) {
        _currentPassword.value = value
    }

    /**
     * Each error flow starts as null; the new and confirmation error flows are overwritten on
     * every changePassword call.
     */
    private val _currentPasswordError = MutableStateFlow<Int?>(null)
    val currentPasswordError: StateFlow<Int?> = _currentPasswordError.asStateFlow()

    private val _newPassword = MutableStateFlow("")
    val newPassword: StateFlow<String> = _newPassword.asStateFlow()
    fun onNewPasswordChanged(value: String) {
        _newPassword.value = value
    }

    private val _newPasswordError = MutableStateFlow<Int?>(null)
    val newPasswordError: StateFlow<Int?> = _newPasswordError.asStateFlow()

    private val _confirmPassword = MutableStateFlow("")
    val confirmPassword: StateFlow<String> = _confirmPassword.asStateFlow()
    fun onConfirmPasswordChanged(value: String) {
        _confirmPassword.value = value
    }

    private val _confirmPasswordError = MutableStateFlow<Int?>(null)
    val confirmPasswordError: StateFlow<Int?> = _confirmPasswordError.asStateFlow()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _isSuccessful = SingleLiveEvent<Boolean>()
    val isSuccessful: LiveData<Boolean>
        get() = _isSuccessful

    /**
     * Re-evaluated whenever any field changes; since all three start as "", it first yields false
     * and becomes true once every field is non-empty, regardless of validity.
     */
    val isChangePasswordButtonEnabled: Flow<Boolean> =
        combine(currentPassword, newPassword, confirmPassword) { current, new, confirm ->
            current.isNotEmpty() && new.isNotEmpty() && confirm.isNotEmpty()
        }

    fun changePassword() {
        viewModelScope.launch {
            // If no user data is stored, each profile value below falls back to an empty string
            // for the validator.
            val userData = dataStoreManager.userData()

            // VALIDATION

            val passwordResult = validatePasswordUseCase(
                password = _newPassword.value,
                email = userData?.email ?: "",
                name = userData?.name ?: "",
                surname = userData?.surname ?: "",
                mobileNumber = userData?.phone ?: ""
            )

            // The current password gets no local validation here and is only sent as oldPassword.
            val confirmNewPasswordResult = validateTwoPasswordsUseCase(
                isCurrentPassword = false,
                password1 = _confirmPassword.value,
                password2 = _newPassword.value
            )

            // Both validators run before this check, so one failure does not hide the other
            // field's error.
            val hasError = listOf(
                passwordResult,
                confirmNewPasswordResult
            ).any { !it.isSuccessful }

            _newPasswordError.value = passwordResult.errorMessage
            _confirmPasswordError.value = confirmNewPasswordResult.errorMessage

            if (!hasError) {
                // Both newPassword and confirmationPassword come from the new-password field, and
                // the confirmation field only feeds the local check. onStart and onContinue raise
                // and clear isLoading, and onFailure reports false.
                changePasswordUseCase(
                    scope = viewModelScope,
                    params = ChangePasswordUseCase.Params(
                        newPassword = _newPassword.value,
                        confirmationPassword = _newPassword.value,
                        oldPassword = _currentPassword.value
                    ),
                    onStart = { _isLoading.value = true },
                    onSuccess = {
                        viewModelScope.launch {
                            // _newPassword is read when success arrives, so the saved value is
                            // whatever the field holds at that moment.
                            dataStoreManager.setPassword(_newPassword.value)
                            // Set only after setPassword returns, so observers see true once
                            // saving has finished.
                            _isSuccessful.value = true
                        }
                    },
                    onFailure = {
                        _isSuccessful.value = false
                    },
                    onContinue = {
                        _isLoading.value = false
                    }
                )
            }
        }
    }
}
