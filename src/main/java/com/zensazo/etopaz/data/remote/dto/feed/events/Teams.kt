/*
 * Holds a feed event's two sides as serializable data and converts them into the local embedded
 * Teams record.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import com.zensazo.etopaz.data.local.embedded.Teams as TeamsLocal
import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    val homeCompetitorId: String? = null,
    val awayCompetitorId: String? = null,
    val home: Home? = null,
    val away: Away? = null,
) {
    fun toTeams(): TeamsLocal {
        // Arguments are passed by position in the order home id, away id, away name, home name,
        // with null for a missing side.
        return TeamsLocal(
            home?.id,
            away?.id,
            away?.name,
            home?.name
        )
    }
}
