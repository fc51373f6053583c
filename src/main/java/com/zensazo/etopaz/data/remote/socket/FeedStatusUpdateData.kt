/*
 * Carries one socket feed status update; any absent key leaves its field null.
 */
package com.zensazo.etopaz.data.remote.socket

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FeedStatusUpdateData(
    @SerializedName("f")
    val feed: String? = null,

    @SerializedName("s")
    val status: String? = null,

    @SerializedName("t")
    val type: String? = null,
)
