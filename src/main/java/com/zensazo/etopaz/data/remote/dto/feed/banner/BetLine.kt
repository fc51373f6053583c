/*
 * Holds one bet line decoded with kotlinx.serialization: identifiers, display names, schedule
 * time, active flag, teams, market and player names.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out any key still decodes.
 */
@Serializable
data class BetLine(
    val sportId: String? = null,
    val categoryId: String? = null,
    val leagueId: String? = null,
    val eventId: String? = null,
    val programCode: String? = null,

    val sportName: String? = null,
    val categoryName: String? = null,
    val leagueName: String? = null,

    val scheduleDate: Long? = null,
    val eventActive: Boolean? = null,

    val teams: TeamsResponse? = null,
    val market: Market? = null,

    val playerNames: Map<String, String>? = null
)
