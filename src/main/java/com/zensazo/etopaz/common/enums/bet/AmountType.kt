/*
 * Defines amount ranges by start and end bounds, each with a string resource for its label, and
 * neighbouring ranges share a bound, e.g. 10.0 ends ZERO_TEN and starts TEN_FIFTY.
 */
package com.zensazo.etopaz.common.enums.bet

import androidx.annotation.Keep
import com.zensazo.etopaz.R

@Keep
enum class AmountType(val startAmount : Double, val endAmount : Double?, val text : Int) {
    ZERO_TEN(0.0, 10.0,R.string.text_amount_0_10),
    TEN_FIFTY(10.0, 50.0,R.string.text_amount_10_50),
    FIFTY_HUNDRED(50.0, 100.0,R.string.text_amount_50_100),
    HUNDRED_FIVE_HUNDRED(100.0, 500.0,R.string.text_amount_100_500),
    /**
     * A null endAmount marks the open-ended top range.
     */
    OVER_FIVE_HUNDRED(500.0, null,R.string.text_amount_500)
}
