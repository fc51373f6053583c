/*
 * Holds one search event decoded with kotlinx.serialization: identifiers, league fields, a live
 * flag, a numeric scheduleDate and nested Teams and Score objects.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any key still decodes, and an explicit null
 * value is accepted too.
 */
@Serializable
data class Event(
    val id: String? = null,
    val programCode: String? = null,
    val eventName: String? = null,
    val sportId: String? = null,
    val leagueId: String? = null,
    val leagueName: String? = null,
    val live: Boolean? = null,
    val teams: Teams? = null,
    val scheduleDate: Long? = null,
    val score: Score? = null,
    val categoryName: String? = null
)
