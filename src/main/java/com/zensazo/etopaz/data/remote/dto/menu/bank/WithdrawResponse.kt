/*
 * Holds a withdrawal reply that kotlinx.serialization decodes, mapping capitalized JSON keys onto
 * properties.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so a JSON null decodes as null, but under default
 * Json settings an absent key fails decoding.
 */
@Serializable
data class WithdrawResponse(
    @SerialName("Amount")
    val amount: Double?,
    @SerialName("Cur")
    val cur: String?,
    @SerialName("Merchant")
    val merchant: String?,
    @SerialName("ReceiverCredentials")
    val receiverCredentials: String?,
    @SerialName("RedirectLink")
    val redirectLink: String?,
    @SerialName("SRN")
    val srn: String?,
    @SerialName("Signature")
    val signature: String?
)
