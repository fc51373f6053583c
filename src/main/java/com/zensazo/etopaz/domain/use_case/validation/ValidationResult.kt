/*
 * Carries a check's outcome, with a string resource id when it fails.
 */
package com.zensazo.etopaz.domain.use_case.validation

data class ValidationResult(
    val isSuccessful: Boolean,
    val errorMessage: Int? = null
)
