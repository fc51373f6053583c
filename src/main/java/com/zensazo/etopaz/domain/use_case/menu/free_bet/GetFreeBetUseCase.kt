/*
 * Fetches the menu's free bets from MenuRepository, filtered by an active flag. It unwraps the
 * response's items, so callers get a bare list or null.
 */
package com.zensazo.etopaz.domain.use_case.menu.free_bet

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class GetFreeBetUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<GetFreeBetUseCase.Params, List<BonusFreeBetDto>?>() {
    @Serializable
    data class Params(val isActive : Boolean)

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): List<BonusFreeBetDto>? {
        /**
         * A missing Params yields null instead of a repository call. A null repository response
         * also ends as null through the safe call.
         */
        if (params == null) return null
        return menuRepository.getFreeBets(params.isActive)?.items
    }
}
