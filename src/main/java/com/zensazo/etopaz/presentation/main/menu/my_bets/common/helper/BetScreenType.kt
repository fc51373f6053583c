/*
 * Names which of two bet screens a caller is working with.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper

import androidx.annotation.Keep

@Keep
enum class BetScreenType {
    OPEN_BETS,
    BET_HISTORY
}
