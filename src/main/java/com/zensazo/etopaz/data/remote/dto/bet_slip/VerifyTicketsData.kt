/*
 * Holds a ticket-verification response whose fields all default to null, so missing keys still
 * deserialize, and converts it into the socket-layer Ticket model.
 */
package com.zensazo.etopaz.data.remote.dto.bet_slip

import com.zensazo.etopaz.data.remote.socket.Ticket
import kotlinx.serialization.Serializable

@Serializable
data class VerifyTicketsData(
    val ticketId: Long? = null,
    val ticketCode: String? = null,
    val verificationStatus: String? = null,
    val ticketType: String? = null,
    val systemCombinations:String? = null,
    val betCount: Int? = null,
    val systemValueCount: Int? = null,
    val totalStake: Double? = null,
    val winAmount: Double? = null,
    val payAmount:Double? = null,
    val winTaxAmount:Double? = null,
    val bonusAmount: Double? = null,
    val bonusType: String? = null
){
    /**
     * Copies payAmount into both payAmount and finalPayAmount; verificationStatus,
     * systemValueCount and the bonus fields are not carried over.
     */
    fun toTicketData(): Ticket {
        // Nulls pass through unchanged, and ticketId keeps only its low 32 bits through toInt, so
        // 4294967297 becomes 1.
        return Ticket(
            ticketCode = ticketCode,
            ticketId = ticketId?.toInt(),
            payAmount = payAmount,
            finalPayAmount = payAmount,
            betCount = betCount?.toLong(),
            totalStake = totalStake,
            ticketType = ticketType,
        systemCombinations = systemCombinations,
        winAmount = winAmount,
        winTaxAmount = winTaxAmount
        )
    }
}
