/*
 * Holds one market decoded by kotlinx.serialization, with its outcomes, specifiers, labels and
 * sort order.
 */
package com.zensazo.etopaz.data.remote.dto.feed.descriptions

import com.zensazo.etopaz.data.remote.dto.feed.banner.OutcomeResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.Specifier
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error, and list elements may
 * themselves be null.
 */
@Serializable
data class MainMarket(
    val id: String? = null,
    val marketRefId: String? = null,
    val outcomes: List<OutcomeResponse?>? = null,
    val specifiers: List<Specifier?>? = null,
    val sportTypeId: String? = null,
    val name: String? = null,
    val label: String? = null,
    val riskLabel: String? = null,
    val order: Int? = null
)
