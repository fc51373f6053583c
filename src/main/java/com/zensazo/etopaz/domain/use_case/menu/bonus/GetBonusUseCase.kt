package com.zensazo.etopaz.domain.use_case.menu.bonus

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bonus.BonusModel
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class GetBonusUseCase (private val menuRepository: MenuRepository) :
    BaseUseCase<GetBonusUseCase.Params, List<BonusModel>>() {
    @Serializable
    data class Params(val isActive : Boolean)

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): List<BonusModel>? {
        /**
         * Yields null, not an empty list, when params are missing or the repository returns null;
         * otherwise only the items list is returned.
         */
        return params?.let {
            val data = menuRepository.getBonuses(it.isActive)
            data?.items
        }
    }
}
