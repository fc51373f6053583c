/*
 * Serializable set of subscription fields: account, event ids, bet lines, banners and live,
 * e-sports and favorites flags.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any field is absent.
 */
@Serializable
data class SubscribeData(
    val allMarketsEventId: String? = "",
    val accountNumber: String? = null,
    val betLines: List<String> = emptyList(),
    val eventType: String = "regular",
    val banners: List<String> = emptyList(),
    val events: List<String> = emptyList(),
    val isESports: Boolean = false,
    val isFavorites: Boolean = false,
    val isLive: Boolean = false,
)
