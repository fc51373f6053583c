/*
 * Maps ticket sub-statuses to integer status codes, which are not contiguous because 1, 3 and 10
 * are unused.
 */
package com.zensazo.etopaz.common.enums.bet

import androidx.annotation.Keep

@Keep
enum class TicketSubStatus(val statusCode: Int) {
    OPEN(statusCode = 2),
    CANCELED(statusCode = 4),
    WON(statusCode = 5),
    LOST(statusCode = 6),
    REFUNDED(statusCode = 7),
    VOID(statusCode = 8),
    CASH_OUT(statusCode = 9),
    SOLD(statusCode = 11);

    companion object {
        /**
         * Scans every constant in turn, so an unmatched code such as 3 returns null rather than
         * throwing.
         */
        fun fromStatusCode(statusCode: Int): TicketSubStatus? =
            values().find { it.statusCode == statusCode }
    }
}
