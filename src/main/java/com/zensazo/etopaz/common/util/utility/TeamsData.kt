/*
 * Optional home and away competitor ids and names; every field defaults to null.
 */
package com.zensazo.etopaz.common.util.utility

import com.zensazo.etopaz.data.remote.dto.more_market.NameData

data class TeamsData(
    val homeCompetitorId: String? = null,
    val awayCompetitorId: String? = null,
    val away: NameData? = null,
    val home: NameData? = null
)
