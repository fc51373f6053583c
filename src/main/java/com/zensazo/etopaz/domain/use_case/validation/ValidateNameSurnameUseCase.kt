/*
 * Checks that a name or surname holds only letters, reporting the matching error message.
 */
package com.zensazo.etopaz.domain.use_case.validation

import com.zensazo.etopaz.R

class ValidateNameSurnameUseCase {

    operator fun invoke(text: String, isName: Boolean): ValidationResult {
        // isLetter accepts any Unicode letter, but spaces, hyphens or apostrophes fail; an empty
        // string passes.
        if (text.any { char -> !char.isLetter() })
            return ValidationResult(
                isSuccessful = false,
                errorMessage = if (isName) R.string.error_name else R.string.error_surname
            )

        return ValidationResult(isSuccessful = true)
    }
}
