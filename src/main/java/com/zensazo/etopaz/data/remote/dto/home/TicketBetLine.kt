/*
 * Holds one ticket line, an outcome picked on an event market with its odd and stake plus live
 * state, as a kotlinx.serialization data class.
 */
package com.zensazo.etopaz.data.remote.dto.home

import com.zensazo.etopaz.data.remote.dto.feed.events.LiveStatistics
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default Json decoding rejects input missing any key, even
 * liveStatistics, which only accepts an explicit null.
 */
@Serializable
data class TicketBetLine(
    val categoryId: String,
    val eventId: String,
    val eventName: String,
    val eventType: Int,
    val frozen: Boolean,
    val marketHash: String,
    val marketName: String,
    val marketRefId: String,
    val marketStatus: Int,
    val mbn: Int,
    val odd: Double,
    val outcomeRefId: String,
    val outcomeName: String,
    val outcomeStatus: Int,
    val sportTypeId: String,
    val stake: Double,
    val tournamentId: String,
    val currentlyLive : Boolean,
    val finished : Boolean,
    val liveStatistics : LiveStatistics?
)
