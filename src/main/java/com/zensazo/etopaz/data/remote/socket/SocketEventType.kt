/*
 * Reads only the "t" key of a socket message into a nullable type field.
 */
package com.zensazo.etopaz.data.remote.socket

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class SocketEventType(
    @SerializedName("t") val type: String? = ""
)
