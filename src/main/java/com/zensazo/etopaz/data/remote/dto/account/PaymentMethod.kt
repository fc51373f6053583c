/*
 * Serializable pairing of a required method name with its deposit-or-withdraw type.
 */
package com.zensazo.etopaz.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val name: String,
    val type: MethodType
)
