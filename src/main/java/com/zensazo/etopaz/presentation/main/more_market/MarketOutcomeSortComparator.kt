package com.zensazo.etopaz.presentation.main.more_market

import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData

/** Orders a market's outcomes by the number their ref id ends with, as the socket updates do. */
class MarketOutcomeSortComparator : Comparator<EventOutcomeData> {
    override fun compare(a: EventOutcomeData, b: EventOutcomeData): Int =
        compareValues(a.refNumber(), b.refNumber())

    private fun EventOutcomeData.refNumber() = outcomeRefId?.split(':')?.lastOrNull()?.toIntOrNull()
}
