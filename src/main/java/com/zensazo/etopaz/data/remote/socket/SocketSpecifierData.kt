/*
 * Holds one specifier pair from the socket feed, keyed "n" and "v", and converts it into the
 * feed's Specifiers model.
 */
package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.data.remote.dto.feed.events.Specifiers
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SocketSpecifierData(
    @SerializedName("n")
    val name: String?,
    @SerializedName("v")
    val value: String?,
) {
    /**
     * Passes both fields through unchanged, including nulls.
     */
    fun toSpecifierData(): Specifiers {
        return Specifiers(name, value)
    }
}
