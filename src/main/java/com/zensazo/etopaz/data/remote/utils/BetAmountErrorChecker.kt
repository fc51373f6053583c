/*
 * Flags stakes under 0.5: single bets check each item's own stake, while express and system bets
 * check the one shared amount.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.util.enums.BetType

internal fun hasBetAmountError(
    betType: BetType,
    betList: List<BetSlipItem>,
    betAmount: Double
): Boolean {
    return when (betType) {
        // An empty list gives false here.
        BetType.SINGLE -> betList.any { it.stake < 0.5 }
        BetType.EXPRESS -> betAmount < 0.5
        BetType.SYSTEM -> betAmount < 0.5
    }
}
