package com.zensazo.etopaz.common.util.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.zensazo.etopaz.R

/**
 * How the bet slip treats odds that change before a ticket is placed; the menu lists the
 * constants in this order.
 */
@Keep
enum class AcceptanceTypes(@StringRes val typeName: Int) {
    ACCEPT_ANY_CHANGE(R.string.text_accept_any_change),
    ACCEPT_IF_ODDS_INCREASE(R.string.text_accept_if_odds_increase),
    DO_NOT_ACCEPT_CHANGE(R.string.text_do_not_accept_change)
}
