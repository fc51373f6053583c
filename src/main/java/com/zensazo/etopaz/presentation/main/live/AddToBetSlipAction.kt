/*
 * Routes a chosen outcome to the live view model's bet slip handler, choosing between the banner
 * slip and the regular slip depending on isBanner.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData

fun addToBetSlipAction(
    viewModel: LiveViewModel,
    isBanner: Boolean,
    event: Event,
    market: EventMarket,
    marketSpecifiers: Map<String, String?>,
    outcome: EventOutcomeData,
    isOutright: Boolean,
    belongingEventId: String?
) {
    // The banner path takes neither isOutright nor belongingEventId; only the regular slip
    // receives them.
    if (isBanner) {
        viewModel.betSlipHandler.addToBannerBetSlip(
            event,
            market,
            marketSpecifiers,
            outcome
        )
    } else {
        viewModel.betSlipHandler.addToBetSlip(
            event,
            market,
            marketSpecifiers,
            isOutright,
            outcome,
            belongingEventId
        )
    }
}
