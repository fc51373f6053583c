/*
 * Serializable market record with a status and a list of outcomes; only specifier has a default,
 * null when absent.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetExternalMarket(
    val id: String?,
    val name: String?,
    val specifier: WidgetSpecifier? = null,
    val status: WidgetStatus?,
    val outcomes: List<WidgetExternalOutcome>?
)
