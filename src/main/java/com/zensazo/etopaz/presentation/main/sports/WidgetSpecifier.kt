/*
 * Serializable pair of optional strings; absent keys decode as null defaults.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetSpecifier(
    val displayedValue: String? = null,
    val value: String? = null
)
