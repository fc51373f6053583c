/*
 * Serializable category with an id and a name, either of which may be null.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetCategory(
    val id: String?,
    val name: String?
)
