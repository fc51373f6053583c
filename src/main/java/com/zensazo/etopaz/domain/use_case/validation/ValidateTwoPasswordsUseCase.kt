/*
 * Compares two password entries and fails with a message chosen by which field is being confirmed.
 */
package com.zensazo.etopaz.domain.use_case.validation

import com.zensazo.etopaz.R

class ValidateTwoPasswordsUseCase {

    operator fun invoke(
        isCurrentPassword: Boolean,
        password1: String,
        password2: String
    ): ValidationResult {

        // Equality is exact and case-sensitive; isCurrentPassword picks the current-password
        // message, otherwise the confirm-password one.
        if (password1 != password2) return ValidationResult(
            isSuccessful = false,
            errorMessage = if (isCurrentPassword) R.string.error_current_password else R.string.error_confirm_password
        )

        return ValidationResult(isSuccessful = true)
    }
}
