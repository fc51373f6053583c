/*
 * Use case that fetches every betting rule from the menu repository through BaseUseCase and needs
 * no input parameter.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bet_rule

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetAllBettingRuleUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<Unit, List<BettingRuleResponse>?>(){

    override suspend fun onExecute(
        parameter: Unit?,
        scope: CoroutineScope
    ): List<BettingRuleResponse>? {
        // A null repository response gives null rather than an empty list; otherwise its items are
        // passed through.
        return menuRepository.getBettingRules()?.items
    }


}
