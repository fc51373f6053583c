/*
 * Serializable sport id and name, nullable yet required since neither has a default.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetSport(
    val id: String?,
    val name: String?
)
