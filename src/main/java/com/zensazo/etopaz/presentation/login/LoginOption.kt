package com.zensazo.etopaz.presentation.login

/**
 * How the user logs in; the ordinal is stored, and matches the forgot-password credential index.
 */
enum class LoginOption {
    USER_ID,
    EMAIL,
    MOBILE_NUMBER;

    companion object {
        fun fromOrdinal(ordinal: Int): LoginOption? = entries.getOrNull(ordinal)
    }
}
