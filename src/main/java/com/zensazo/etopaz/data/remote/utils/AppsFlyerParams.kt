/*
 * Defines the parameter keys for event maps; the af_ revenue and currency keys are AppsFlyer's
 * standard names, and the rest are custom keys.
 */
package com.zensazo.etopaz.data.remote.utils

object AppsFlyerParams {
    // Revenue Parameters
    const val REVENUE = "af_revenue"
    const val CURRENCY = "af_currency"

    // User Parameters
    const val REGISTRATION_METHOD = "registration_method"
    const val COUNTRY = "country"

    // Deposit Parameters
    const val DEPOSIT_METHOD = "deposit_method"

    // Betting Parameters
    const val STAKE = "stake"
    const val BET_TYPE = "bet_type"
    const val IS_LIVE = "is_live"
    const val PREMATCH = "prematch"
    const val ODDS = "odds"

    // Cashout Parameters
    const val CASHOUT_AMOUNT = "cashout_amount"
}
