/*
 * Holds a team's id and name for kotlinx serialization; either may be null.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetTeam (
    val id: String?,
    val name: String?
)
