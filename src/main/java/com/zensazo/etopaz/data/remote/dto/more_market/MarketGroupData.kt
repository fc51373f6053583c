/*
 * Decodes a market group through kotlinx.serialization; every field defaults to null, so any
 * missing key yields null rather than a decoding error.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MarketGroupData(
    val id: Int? = null,
    val name: String? = null,
    val order: Int? = null,
    val sportId: String? = null,
    val status: Int? = null,
    val templateList: List<Template>? = null
)
