/*
 * Calls the form validation use cases directly, with no screen or network, and asserts each
 * result's isSuccessful flag and errorMessage string resource. Several password inputs break more
 * than one rule, so the message each one expects also fixes which rule is checked first.
 */
package com.zensazo.etopaz

import android.icu.util.Calendar
import com.zensazo.etopaz.domain.use_case.validation.ValidateBirthDayUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateEmailUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateMobileNumberUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateNameSurnameUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidatePasswordUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateTwoPasswordsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the register, login and forgot-password forms check before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {

    private val password = ValidatePasswordUseCase()

    /**
     * Checks against a fixed e-mail, name, surname and mobile number, so only the value under test
     * changes between cases.
     */
    private fun passwordError(value: String) =
        password(value, email = "aylin@example.com", name = "Aylin", surname = "Karimova", mobileNumber = "501234567").errorMessage

    @Test
    fun passwordRulesGiveTheFirstBrokenRulesMessage() {
        // "Ab 1#" is also shorter than 6 characters, yet the blank-space message is expected, so
        // spaces are checked before length.
        assertEquals(R.string.error_password_blank_space, passwordError("Ab 1#"))
        assertEquals(R.string.error_password_at_least_6_char, passwordError("Ab1#"))
        // 21 characters, one over the 20-character limit.
        assertEquals(R.string.error_password_at_most_20_char, passwordError("Abcdefgh1#Abcdefgh1#x"))
        // The arguments are positional: value, e-mail, name, surname and mobile number. Here the
        // name equals the password.
        assertEquals(R.string.error_password_same_as_name, password("Aylin#1", "", "Aylin#1", "", "").errorMessage)
        assertEquals(R.string.error_at_least_one_uppercase, passwordError("secret-123"))
        assertEquals(R.string.error_at_least_one_symbol, passwordError("Secret123"))
        // "Secret-abc" has an uppercase letter and a symbol but no digit, so it falls through to
        // the general pattern message.
        assertEquals(R.string.error_password_regex, passwordError("Secret-abc"))
        assertNull(passwordError("Secret-123"))
        // With an empty e-mail, name, surname and mobile number, a valid password still passes.
        assertTrue(password("Secret-123", "", "", "", "").isSuccessful)
    }

    @Test
    fun registerFieldsAcceptOnlyTheirCharacters() {
        assertFalse(ValidateMobileNumberUseCase()("50 123").isSuccessful)
        assertTrue(ValidateMobileNumberUseCase()("501234567").isSuccessful)
        assertEquals(R.string.error_surname, ValidateNameSurnameUseCase()("Karimova2", isName = false).errorMessage)
        assertTrue(ValidateNameSurnameUseCase()("Leyla", isName = true).isSuccessful)
        // The first argument picks the message. False gives the confirm-password error for
        // passwords that differ only in case, and true gives the current-password error.
        assertEquals(R.string.error_confirm_password, ValidateTwoPasswordsUseCase()(false, "Secret-123", "secret-123").errorMessage)
        assertEquals(R.string.error_current_password, ValidateTwoPasswordsUseCase()(true, "a", "b").errorMessage)
        assertFalse(ValidateEmailUseCase()("1aylin@example.com").isSuccessful)
        assertFalse(ValidateEmailUseCase()("aylin@example").isSuccessful)
        assertTrue(ValidateEmailUseCase()("aylin@example.com").isSuccessful)
    }

    @Test
    fun birthDateMustBeEighteenYearsAgoOrEarlier() {
        fun yearsAgo(years: Int, days: Int = 0) =
            Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_YEAR, days) }.timeInMillis
        assertTrue(ValidateBirthDayUseCase().invoke(yearsAgo(18)).isSuccessful)
        assertTrue(ValidateBirthDayUseCase().invoke(yearsAgo(30)).isSuccessful)
        val tooYoung = ValidateBirthDayUseCase().invoke(yearsAgo(18, days = 1))
        assertFalse(tooYoung.isSuccessful)
        assertEquals(R.string.error_birth_date, tooYoung.errorMessage)
    }
}
