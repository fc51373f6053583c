/*
 * Holds one widget selection from the remote feed as a flat record of event, market and outcome
 * identifiers, names, statuses, flags and an odd, with no behaviour of its own.
 */
package com.zensazo.etopaz.data.remote.dto.feed.widget

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps it through the SerializedName keys and kotlinx.serialization through the property
 * names; every property is nullable with no default, so kotlinx.serialization by default still
 * expects each key to be present, even as null.
 */
@Serializable
data class WidgetSelection(
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("currentScore")
    val currentScore: String?,
    @SerializedName("eventId")
    val eventId: String?,
    @SerializedName("eventName")
    val eventName: String?,
    @SerializedName("eventType")
    val eventType: Int?,
    @SerializedName("live")
    val live: Boolean?,
    @SerializedName("marketFrozen")
    val marketFrozen: Boolean?,
    @SerializedName("marketHash")
    val marketHash: String?,
    @SerializedName("marketName")
    val marketName: String?,
    @SerializedName("marketRefId")
    val marketRefId: String?,
    @SerializedName("marketStatus")
    val marketStatus: Int?,
    @SerializedName("mbn")
    val mbn: Int?,
    @SerializedName("odd")
    val odd: Double?,
    @SerializedName("outcomeName")
    val outcomeName: String?,
    @SerializedName("outcomeRefId")
    val outcomeRefId: String?,
    @SerializedName("outcomeStatus")
    val outcomeStatus: Int?,
    @SerializedName("specifierId")
    val specifierId: String?,
    @SerializedName("sportTypeId")
    val sportTypeId: String?,
    @SerializedName("tournamentId")
    val tournamentId: String?
)
