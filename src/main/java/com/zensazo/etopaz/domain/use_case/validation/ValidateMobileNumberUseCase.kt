/*
 * Accepts a mobile number only when every character is a digit.
 */
package com.zensazo.etopaz.domain.use_case.validation

import com.zensazo.etopaz.R

class ValidateMobileNumberUseCase {

    operator fun invoke(mobileNumber: String): ValidationResult {
        // any is false on an empty string, so "" passes; "+44" fails on the plus sign.
        if (mobileNumber.any { char -> !char.isDigit() }) return ValidationResult(
            isSuccessful = false,
            errorMessage = R.string.error_mobile_number
        )

        return ValidationResult(isSuccessful = true)
    }
}
