/*
 * Builds the first-step validity flags: name and surname are valid when non-empty, and the mobile
 * number needs text with neither a local nor a server error.
 */
package com.zensazo.etopaz.presentation.register

internal fun buildFirstPartState(
    name: String,
    surname: String,
    mobileNumber: String?,
    mobileNumberError: Int?,
    mobileNumberErrorFromServer: String?
): RegisterViewModel.RegistrationPartialState {
    return RegisterViewModel.RegistrationPartialState(
        isNameValid = name.isNotEmpty(),
        isSurnameValid = surname.isNotEmpty(),
        isMobileValid = !mobileNumber.isNullOrEmpty() && mobileNumberError == null && mobileNumberErrorFromServer == null
    )
}
