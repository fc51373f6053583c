/*
 * Serializable betting rule holding the rule text and its sport's id, key and name, all nullable.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bet_rule

import kotlinx.serialization.Serializable

@Serializable
data class BettingRuleResponse(
    val content: String?,
    val sportId: String?,
    val sportKey: String?,
    val sportName: String?
)
