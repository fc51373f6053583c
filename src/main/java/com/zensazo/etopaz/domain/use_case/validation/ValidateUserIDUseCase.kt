/*
 * Accepts a user ID only when it is exactly eight digits.
 */
package com.zensazo.etopaz.domain.use_case.validation

import android.text.TextUtils
import com.zensazo.etopaz.R

class ValidateUserIDUseCase {

    operator fun invoke(userID: String): ValidationResult {
        // "1234567" fails on length and "1234567a" on digits; isDigitsOnly passes an empty string,
        // but the length check rejects it.
        return if (!TextUtils.isDigitsOnly(userID) || userID.length != 8)
            ValidationResult(isSuccessful = false, errorMessage = R.string.text_user_id_error)
        else ValidationResult(isSuccessful = true)
    }
}
