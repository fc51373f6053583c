/*
 * Returns true when a bet slip breaks the 1.2 minimum coefficient rule.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.util.enums.BetType

internal class CoefficientErrorCheck {
    suspend operator fun invoke(
        betType: BetType,
        betList: List<BetSlipItem>,
        expressCoefficient: Double,
        secondCoefficient: Double
    ): Boolean {
        // Single and system bets are rejected if any item's odd is under 1.2, such as 1.15, while
        // express bets test only the combined coefficient; an empty list gives false.
        return when (betType) {
            BetType.SINGLE -> betList.any { it.odd < 1.2 }
            BetType.EXPRESS -> expressCoefficient < 1.2
            BetType.SYSTEM -> betList.any { it.odd < 1.2 }
        }
    }

}
