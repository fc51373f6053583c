/*
 * Holds a deposit response decoded by kotlinx.serialization, mapping each uppercase wire key, such
 * as P_SIGN, to a camel-case property.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes to null rather than failing; AMOUNT is a
 * Double and TRTYPE an Int, while every other value, including TIMESTAMP, is a string.
 */
@Serializable
data class DepositResponse(
    @SerialName("AMOUNT") val amount: Double?,
    @SerialName("BACKREF") val backRef: String?,
    @SerialName("COUNTRY") val country: String?,
    @SerialName("CURRENCY") val currency: String?,
    @SerialName("DESC") val desc: String?,
    @SerialName("EMAIL") val email: String?,
    @SerialName("LANG") val lang: String?,
    @SerialName("MERCH_GMT") val merchGmt: String?,
    @SerialName("MERCH_NAME") val merchName: String?,
    @SerialName("MERCH_URL") val merchUrl: String?,
    @SerialName("NONCE") val nonce: String?,
    @SerialName("ORDER") val order: String?,
    @SerialName("P_SIGN") val pSign: String?,
    @SerialName("TERMINAL") val terminal: String?,
    @SerialName("TIMESTAMP") val timestamp: String?,
    @SerialName("TRTYPE") val trType: Int?,
)
