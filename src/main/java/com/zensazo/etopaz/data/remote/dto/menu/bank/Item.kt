/*
 * Carries one serializable payment item; every field is nullable, so a JSON null decodes to null
 * rather than failing.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val Amount: Double?,
    val Cur: String?,
    val Merchant: String?,
    val ReceiverCredentials: String?,
    val RedirectLink: String?,
    val SRN: String?,
    val Signature: String?
)
