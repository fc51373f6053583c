/*
 * Pairs each message category's API string with the string resource used to label it in the UI.
 * The empty companion object gives a MessageCategory receiver that companion extension functions
 * can attach to.
 */
package com.zensazo.etopaz.common.enums.message

import androidx.annotation.Keep
import com.zensazo.etopaz.R

@Keep
enum class MessageCategory(
    val apiValue: String,
    val uiValue: Int,
) {
    /**
     * Each apiValue equals its constant name, e.g. BONUS sends "BONUS".
     */
    BONUS("BONUS", R.string.text_option_bonus),
    PROMOTIONS("PROMOTIONS", R.string.text_option_promotions),
    DEPOSIT("DEPOSIT", R.string.text_option_deposit),
    WITHDRAW("WITHDRAW", R.string.text_option_withdraw),
    TICKETS("TICKETS", R.string.text_option_tickets),

    PERSONAL_INFORMATION("PERSONAL_INFORMATION", R.string.text_option_personal_information),
    DOCUMENT("DOCUMENT", R.string.text_option_document),
    ACCOUNT("ACCOUNT", R.string.text_option_account),
    BALANCE("BALANCE", R.string.text_option_balance),
    GENERAL("GENERAL", R.string.text_option_general),

    SPECIAL("SPECIAL", R.string.text_option_special),
    TECHNIQUE_ISSUE("TECHNIQUE_ISSUE", R.string.text_option_technique_issue);

    companion object
}
