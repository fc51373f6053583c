/*
 * Use case that looks up one betting rule by key through the menu repository, run via BaseUseCase
 * with the key as its parameter.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bet_rule

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetBettingRuleUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<String?, BettingRuleResponse?>(){

    override suspend fun onExecute(
        parameter: String?,
        scope: CoroutineScope
    ): BettingRuleResponse? {
        // A null key skips the repository call and returns null; a null response also gives null,
        // so callers cannot tell these two cases apart.
        return if(parameter != null){
            menuRepository.getBettingRuleByKey(parameter)?.item
        } else null
    }


}
