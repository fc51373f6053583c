/*
 * Serializable nullable active flag; with no default, the key must be present.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetStatus(
    val isActive: Boolean?
)
