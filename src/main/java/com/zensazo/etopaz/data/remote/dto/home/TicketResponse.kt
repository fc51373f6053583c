/*
 * Carries a ticket's bet lines, total stake and type; none has a default, so decoding requires all
 * three.
 */
package com.zensazo.etopaz.data.remote.dto.home

import com.zensazo.etopaz.common.enums.general.TicketType
import kotlinx.serialization.Serializable

@Serializable
data class TicketResponse(
    val betLines: List<TicketBetLine>,
    val totalStake:Double,
    val ticketType: TicketType
)
