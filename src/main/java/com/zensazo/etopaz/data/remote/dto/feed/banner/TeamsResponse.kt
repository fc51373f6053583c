/*
 * Pairs optional away and home team data for kotlinx.serialization; either side is null when
 * missing.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

@Serializable
data class TeamsResponse(
    val away: AwayResponse? = null,
    val home: HomeResponse? = null
)
