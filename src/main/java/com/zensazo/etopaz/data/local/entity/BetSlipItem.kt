/*
 * Holds one pick on a bet slip as a mutable data class: the event, market and outcome it belongs
 * to, the odd and the stake, and live, frozen, closed and removed flags that can be changed in
 * place. The extension at the end gives the newest odd, using currentOdd when it is set and
 * otherwise odd, which defaults to 1.0.
 */
package com.zensazo.etopaz.data.local.entity

import com.zensazo.etopaz.data.local.embedded.Teams
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization uses the property names as keys and ignores the Gson annotation, so only
 * Gson maps the key isLive to betIsLive. The eventType default is PreMatchType.Regular's
 * zero-based ordinal plus one, so reordering PreMatchType changes the stored number.
 */
@Serializable
data class BetSlipItem(
    var eventId: String,
    var belongingEventName: String? = null,

    var sportTypeId: String? = null,
    var startedAt: Int? = null,
    val currentSeasonId: String? = null,

    var seasonId: String? = null,

    var teams: Teams? = null,

    val categoryName: String? = null,
    val categoryId: String? = null,
    val leagueName: String? = null,
    val countryCode: String? = null,

    var live: Boolean? = null,

    var mbn: Int? = null,

    var outcomeFreeze: Boolean? = false,
    var closed: Boolean? = false,

    var marketId: String? = null,
    val eventRefId: String? = null,
    var marketRefId: String? = null,

    var outcomeId: String? = null,
    var  odd: Double = 1.0,
    var  status: Int? = null,
    val shortCode: Int? = null,
    var oddChangeType: Int? = 2,
    var programCode: String? = null,
    var currentOdd: Double? = null,
    var changeType: String? = null,
    var tournamentId: String? = null,
    var marketStatus: Int? = null,
    var outcomeName: String? = null,
    var outcomeRaw: String? = null,
    var outcomeStatus: Int? = null,
    var marketName: String? = null,
    var marketTemplateName: String? = null,
    var outcomeTemplateName: String? = null,
    var marketLabel: String? = null,
    var marketHash: String? = null,
    var stake: Double = 0.5,

    var homeScore: String? = null,
    var awayScore: String? = null,

    @SerializedName("isLive")
    var betIsLive: Boolean? = null,

    var producerType: Int? = null,
    var banco: Boolean = false,

    var marketVersion: String? = null,

    var frozen: Boolean? = null,
    var removed: Boolean? = null,

    var eventType: Int? = PreMatchType.Regular.ordinal + 1
)

/** The odd the feed gave last, else the one taken when the pick was made. */
val BetSlipItem.latestOdd: Double get() = currentOdd ?: odd
