package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

/**
 * One pick a bet widget reports: its event, market and outcome as the widget names them.
 */
@Serializable
data class ClickData(
    val externalEvent: WidgetExternalEvent? = null,
    val externalMarket: WidgetExternalMarket? = null,
    val externalOutcome: WidgetExternalOutcome? = null
)
