package com.zensazo.etopaz.common.util.utility

/**
 * A market's status as the feed numbers it; only an ACTIVE market takes bets.
 */
enum class MarketStatus(val status: Int) {
    ACTIVE(0),
    DEACTIVATED(1),
    SUSPENDED(2),
    CANCELLED(3)
}
