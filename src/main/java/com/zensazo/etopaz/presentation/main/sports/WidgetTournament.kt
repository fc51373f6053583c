/*
 * Holds a tournament's id and name for kotlinx serialization; both accept null values.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetTournament (
    val id: String?,
    val name: String?
)
