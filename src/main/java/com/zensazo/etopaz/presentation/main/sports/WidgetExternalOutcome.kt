/*
 * Serializable outcome record keeping odds both as text and as a Double, with a status.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class WidgetExternalOutcome(
    val id: String?,
    val name: String?,
    val odds: String?,
    val oddsDecimal: Double?,
    val status: WidgetStatus?
)
