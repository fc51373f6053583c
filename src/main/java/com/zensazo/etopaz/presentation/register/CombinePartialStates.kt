/*
 * Takes the name, surname and mobile flags from the first part and the password, confirmation and
 * terms flags from the second; returns true only when all six hold.
 */
package com.zensazo.etopaz.presentation.register

internal fun combinePartialStates(
    firstPart: RegisterViewModel.RegistrationPartialState,
    secondPart: RegisterViewModel.RegistrationPartialState
): Boolean {
    return firstPart.isNameValid &&
            firstPart.isSurnameValid &&
            firstPart.isMobileValid &&
            secondPart.isPasswordValid &&
            secondPart.isConfirmPasswordValid &&
            secondPart.isTermsAccepted
}
