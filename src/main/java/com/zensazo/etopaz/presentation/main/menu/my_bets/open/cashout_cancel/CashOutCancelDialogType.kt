/*
 * Kinds of cash-out or cancel dialog, parceled by constant name.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel

import androidx.annotation.Keep

@Keep
enum class CashOutCancelDialogType {
    CASH_OUT,
    CANCEL,
    CONFIRM
}
