/*
 * Checks an email address against a loose pattern and returns a failed ValidationResult with the
 * email error string on mismatch.
 */
package com.zensazo.etopaz.domain.use_case.validation

import com.zensazo.etopaz.R

class ValidateEmailUseCase {

    operator fun invoke(emailAddress: String): ValidationResult {
        val regex = Regex("^[A-Za-z](.*)(@)(.+)(\\.)(.+)")

        if (!regex.matches(emailAddress)) return ValidationResult(
            isSuccessful = false,
            errorMessage = R.string.error_email_address
        )

        return ValidationResult(isSuccessful = true)
    }
}
