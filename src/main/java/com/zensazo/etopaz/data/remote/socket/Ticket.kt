/*
 * Holds one betting ticket decoded by kotlinx.serialization, with its dates kept as raw strings,
 * its money amounts as Double and its bet lines as a list of SocketBetItem.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any of these keys still decodes, and
 * callers must null-check each field before use.
 */
@Serializable
data class Ticket(
    val ticketCode: String? = null,
    val requestId: String? = null,
    val ticketId: Int? = null,
    val cashierId: String? = null,
    val expiresOn: String? = null,
    val placeDate: String? = null,
    val events: List<SocketBetItem>? = null,
    val ticketType: String? = null,
    val ticketTypeDetails: String? = null,
    val betCount: Long? = null,
    val systemValueCount: Long? = null,
    val finalPayAmount: Double? = null,
    val freeBetStakeAmount: Double? = null,
    val payAmount: Double? = null,
    val paymentTime: String? = null,
    val systemCombinations: String? = null,
    val totalStake: Double? = null,
    val winAmount: Double? = null,
    val winTaxAmount: Double? = null
)
