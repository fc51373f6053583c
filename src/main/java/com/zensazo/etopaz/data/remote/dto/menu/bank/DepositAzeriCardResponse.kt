/*
 * Carries one remote response's fields, each nullable, as a kotlinx.serialization data class.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import kotlinx.serialization.Serializable

/**
 * With no SerialName on any property, each name is its serialized key as written, so renaming one
 * changes the expected key.
 */
@Serializable
data class DepositAzeriCardResponse(
    val AMOUNT: Double?,
    val BACKREF: String?,
    val COUNTRY: String?,
    val CURRENCY: String?,
    val DESC: String?,
    val EMAIL: String?,
    val LANG: String?,
    val MERCH_GMT: String?,
    val MERCH_NAME: String?,
    val MERCH_URL: String?,
    val NONCE: String?,
    val ORDER: String?,
    val P_SIGN: String?,
    val TERMINAL: String?,
    val TIMESTAMP: String?,
    val TRTYPE: Int?
)
