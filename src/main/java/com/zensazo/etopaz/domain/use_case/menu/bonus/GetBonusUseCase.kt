/*
 * Fetches bonuses from MenuRepository, passing the caller's isActive flag, and returns only the
 * BonusFreeBetDto item list taken from the repository's result.
 */
package com.zensazo.etopaz.domain.use_case.menu.bonus

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class GetBonusUseCase  @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<GetBonusUseCase.Params, List<BonusFreeBetDto>>() {
    @Serializable
    data class Params(val isActive : Boolean)

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): List<BonusFreeBetDto>? {
        return params?.let {
            val data = menuRepository.getBonuses(it.isActive)
            // A null result from getBonuses, like null params, gives null here rather than an
            // empty list.
            data?.items
        }
    }
}
