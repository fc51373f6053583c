/*
 * Holds the event-name strings that AppsFlyerManager passes to the SDK, grouped by feature, with
 * one constant picked per wrapper method.
 */
package com.zensazo.etopaz.data.remote.utils

object AppsFlyerEvents {
    // Authentication Events
    const val LOGIN_MOBILE_NUMBER = "af_login_mobile_number"
    const val LOGIN_USERID = "af_login_userid"
    const val LOGIN_EMAIL = "af_login_email"
    const val COMPLETE_REGISTRATION = "af_complete_registration"

    // Session Events
    const val LOG_OUT = "af_logout"
    const val CONTENT_VIEW_HOME = "af_home_page_view"

    // Deposit Events
    const val DEPOSIT_VIEW = "af_deposit_view"
    const val DEPOSIT = "af_deposit"
    const val FIRST_DEPOSIT = "af_first_deposit"

    // Betting Events
    const val BET_PLACED = "af_bet_placed"
    const val CASHOUT_USED = "af_cashout_used"
    const val SEARCH_CLICK = "af_search_click"

    // Other Events
    const val SUPPORT_CLICK = "af_support_chat_click"
    const val LIVE_SCHEDULE_CLICK = "af_live_schedule_match_click"
    const val LIVE_SCHEDULE_VIEW = "af_live_schedule_view"

    // Outright Events
    const val OUTRIGHT_VIEW = "af_outright_view"
    const val OUTRIGHT_SELECTION = "af_outright_selection_click"
}
