/*
 * Serializable event that groups sport, category, tournament and team data; every field is
 * nullable, including the team list, and the date stays a plain string.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetExternalEvent(
    val id: String?,
    val date: String?,
    val isLive: Boolean?,
    val sport: WidgetSport?,
    val category: WidgetCategory?,
    val tournament: WidgetTournament?,
    val teams: List<WidgetTeam>?
)
