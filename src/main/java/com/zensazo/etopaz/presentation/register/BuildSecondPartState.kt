/*
 * Builds the second-step validity flags: each password field must be non-null, non-empty and free
 * of its error code, while terms acceptance is copied through unchanged.
 */
package com.zensazo.etopaz.presentation.register

internal fun buildSecondPartState(
    password: String?,
    confirmPassword: String?,
    acceptedTerms: Boolean,
    passwordError: Int?,
    confirmPasswordError: Int?
): RegisterViewModel.RegistrationPartialState {
    return RegisterViewModel.RegistrationPartialState(
        isPasswordValid = !password.isNullOrEmpty() && passwordError == null,
        isConfirmPasswordValid = !confirmPassword.isNullOrEmpty() && confirmPasswordError == null,
        isTermsAccepted = acceptedTerms
    )
}
