/*
 * Flags a bet slip that contains both an e-sport selection and an outright event.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.util.enums.BetType

internal class ESportAndOutrightErrorCheck {
    suspend operator fun invoke(
        betType: BetType,
        betSlipItems: List<BetSlipItem>,
        flag: Boolean,
    ): Boolean {
        // E-sport items are matched by sport type id against four e-sport types.
        val hasESportItem = betSlipItems.any {
            it.sportTypeId in listOf(
                SportType.E_SOCCER.id,
                SportType.E_BASKETBALL.id,
                SportType.E_TENNIS.id,
                SportType.E_ICE_HOCKEY.id,
            )
        }

        // Event type 2 marks outright events
        val hasOutrightSportItems =
            betSlipItems.any { it.eventType == 2 }

        // The two conditions can come from different items, so one e-soccer item plus one outright
        // item returns true.
        return hasESportItem && hasOutrightSportItems
    }

}
