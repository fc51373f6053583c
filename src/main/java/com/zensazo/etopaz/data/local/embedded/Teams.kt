/*
 * Serializable home and away competitor ids and names; any field missing from input decodes as
 * null.
 */
package com.zensazo.etopaz.data.local.embedded

import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    val homeCompetitorId: String? = null,
    val awayCompetitorId: String? = null,
    val away: String? = null,
    val home: String? = null,
)
