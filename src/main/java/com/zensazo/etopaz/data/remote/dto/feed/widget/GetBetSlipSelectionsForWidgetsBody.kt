/*
 * Serializable request body holding a list of widget bet items.
 */
package com.zensazo.etopaz.data.remote.dto.feed.widget

import kotlinx.serialization.Serializable

@Serializable
data class GetBetSlipSelectionsForWidgetsBody(
    val items: List<WidgetBetItem>
) {
    @Serializable
    data class WidgetBetItem(
        val eventId: String,
        val marketId: String?,
        val outcomeId: String,
        val specifier: String?,
        val specifierId: String?
    )
}
