/*
 * Holds the payload of a socket message that removes an event. Gson maps each one-letter JSON key
 * to a named field.
 */
package com.zensazo.etopaz.data.remote.socket

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the message leaves that field null.
 */
@Serializable
data class SocketEventRemoveData(
    @SerializedName("c") val categoryId: String? = null,
    @SerializedName("d") val scheduleDate: Int? = null,
    @SerializedName("e") val eventId: String? = null,
    @SerializedName("g") val leagueId: String? = null,
    @SerializedName("l") val live: Boolean? = null,
    @SerializedName("s") val sportId: String? = null,
    @SerializedName("t") val type: String? = null
)
