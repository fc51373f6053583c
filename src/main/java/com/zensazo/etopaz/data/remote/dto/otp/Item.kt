package com.zensazo.etopaz.data.remote.dto.otp

import kotlinx.serialization.Serializable

/**
 * The account found for a password reset, with its e-mail and phone number masked for display.
 */
@Serializable
data class Item(
    val email: String? = null,
    val phone: String? = null
)
