/*
 * Picks a bet type from the slip size: zero or one item is single, two is express, and three or
 * more keep the current type or fall back to express.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.util.enums.BetType

internal fun resolveBetType(
    items: List<BetSlipItem>,
    currentBetType: BetType?
): BetType? {
    return when {
        items.size <= 1 -> BetType.SINGLE
        items.size < 3 && items.size != 2 -> BetType.EXPRESS
        items.size == 2 -> BetType.EXPRESS
        currentBetType == null -> BetType.EXPRESS
        else -> currentBetType
    }
}
