/*
 * Reports an error when fewer than three non-banco items remain on the slip.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.util.enums.BetType

internal class MinBancoErrorCheck {
    suspend operator fun invoke(
        betType: BetType,
        betSlipItems: List<BetSlipItem>,
        nonBancoBetItems: List<BetSlipItem>,
    ): Boolean {
        // Two items give true, and three give false.
        return nonBancoBetItems.size < 3
    }

}
