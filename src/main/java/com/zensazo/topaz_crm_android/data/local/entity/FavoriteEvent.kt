/*
 * Holds one event as an immutable value with a nested League, Teams and optional LiveStatistics;
 * as a data class it compares by field values and is changed through copy.
 */
package com.zensazo.topaz_crm_android.data.local.entity

import com.zensazo.etopaz.data.local.embedded.Teams
import com.zensazo.topaz_crm_android.data.local.embedded.LiveStatistics

data class FavoriteEvent(
    val id: String,
    val eventId: Long,
    val programCode: String,
    val sportTypeRefId: String,
    val liveStatistics: LiveStatistics?,
    val startedAt: Long,
    val currentSeasonId: String,
    val seasonRefId: String,
    val mbn: Long,
    val frozen: Boolean,
    val order: Long,
    val teams: Teams,
    val moreMarkets: Long,
    val league: League,
    val booked: Boolean,
    val live: Boolean,
    val favorite: Boolean,
)
