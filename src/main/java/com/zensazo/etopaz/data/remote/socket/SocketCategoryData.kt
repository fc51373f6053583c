/*
 * Holds one socket category record; Gson maps the one-letter keys onto these fields, and any key
 * absent from the payload leaves its field null.
 */
package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SocketCategoryData(
    @SerializedName("i")
    val id: String? = null,

    @SerializedName("n")
    val names: NameData? = null,

    @SerializedName("o")
    val order: Int? = null,

    @SerializedName("u")
    val countryCode: String? = null
)
