/*
 * Runs ordered password rules and returns the first broken rule's message, or success when none
 * apply.
 */
package com.zensazo.etopaz.domain.use_case.validation

import com.zensazo.etopaz.R

class ValidatePasswordUseCase {

    operator fun invoke(
        password: String,
        email: String,
        name: String,
        surname: String,
        mobileNumber: String
    ): ValidationResult {
        val passwordRegex =
            Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[#!@+\$%_^*&-])(?=\\S+\$).{6,20}\$")

        // Holds the same symbols as the regex's character class, so the symbol check and the regex
        // agree on which characters count.
        val allowedSymbols = "#!-@+\$%^*&_"

        // The first true branch wins, so "ab c" reports the blank space, not the length; passwords
        // equal to email, name, surname or mobile number fail before any character-class check.
        val errorMessage: Int? = when {
            password.contains(" ") -> R.string.error_password_blank_space
            password.length < 6 -> R.string.error_password_at_least_6_char
            password.length > 20 -> R.string.error_password_at_most_20_char
            password == email -> R.string.error_password_same_as_email
            password == name -> R.string.error_password_same_as_name
            password == surname -> R.string.error_password_same_as_surname
            password == mobileNumber -> R.string.error_password_same_as_mobile_number
            !password.any { char -> char.isUpperCase() } -> R.string.error_at_least_one_uppercase
            !password.any { char -> allowedSymbols.contains(char) } -> R.string.error_at_least_one_symbol
            // Catches what the earlier checks leave open, a missing digit or lowercase letter:
            // "Abcdef!" reaches here and fails for lacking a digit.
            !passwordRegex.matches(password) -> R.string.error_password_regex
            else -> null
        }

        if (errorMessage != null)
            return ValidationResult(
                isSuccessful = false,
                errorMessage = errorMessage
            )

        return ValidationResult(isSuccessful = true)
    }
}
