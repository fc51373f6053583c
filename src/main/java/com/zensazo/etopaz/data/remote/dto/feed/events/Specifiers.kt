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
     * The goalnr value becomes specifierType, and description is always set to an empty string.
     */
    fun toSpecifier(): com.zensazo.topaz_crm_android.data.local.entity.Specifier {
        return com.zensazo.topaz_crm_android.data.local.entity.Specifier(
            totalSpecifier = total,
            specifierType = goalNumber,
            description = ""
        )
    }
}
