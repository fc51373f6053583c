/*
 * Pairs each bonus kind with a display string resource in uiValue and a string in apiValue that
 * equals its constant name.
 */
package com.zensazo.etopaz.common.enums.bet

import androidx.annotation.Keep
import com.zensazo.etopaz.R

@Keep
enum class BonusType(val uiValue : Int, val apiValue : String) {
    BET_BOOST(R.string.text_bet_boost, "BET_BOOST"),
    FREE_BET(R.string.text_bonus_type_free_bet, "FREE_BET"),
    SPORT_WAGERING(R.string.text_sport_wagering, "SPORT_WAGERING"),
    RISK_FREE_BET(R.string.text_risk_free_bet, "RISK_FREE_BET")
}
