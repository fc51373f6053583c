package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Specifiers(
    val total: String? = null,
    @SerialName("goalnr")
    val goalNumber: String? = null,
) {
    /**
     * The goalnr value becomes the name and total the value; the market id is left empty.
     */
    fun toSpecifier(): com.zensazo.topaz_crm_android.data.local.entity.Specifier {
        return com.zensazo.topaz_crm_android.data.local.entity.Specifier(
            name = goalNumber,
            value = total,
            belongingUniqueMarketId = ""
        )
    }
}
