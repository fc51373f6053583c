/*
 * Models one scheduled live sports event for kotlinx serialization, with every field nullable and
 * reassignable.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.Serializable

/**
 * No property has a default, so default decoding needs every key present, though its value may be
 * null.
 */
@Serializable
data class LiveScheduleEvent(
    var currentSeasonId: String?,
    var favorite: Boolean?,
    var id: String?,
    var seasonId: String?,
    var sportId: String?,
    var sportName: String?,
    var startTime: Long?,
    var teams: Teams?,
    var tournamentName: String?
)
