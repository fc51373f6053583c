/*
 * Serializable result type record holding two ids, a market reference, a name and an order.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ResultType(
    val id: Int,
    val marketRefId: String,
    val name: String,
    val order: Int,
    val resultTypeId: Int
)
