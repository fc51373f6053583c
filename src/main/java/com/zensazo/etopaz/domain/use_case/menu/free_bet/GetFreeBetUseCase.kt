package com.zensazo.etopaz.domain.use_case.menu.free_bet

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class GetFreeBetUseCase(
    private val menuRepository: MenuRepository
) : BaseUseCase<FreeBetListDto?, GetFreeBetUseCase.Params>() {
    @Serializable
    data class Params(val isActive : Boolean)

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): FreeBetListDto? {
        /**
         * Null params yield null without calling the repository, so callers cannot tell this from
         * an empty response.
         */
        if (params == null) return null
        /**
         * Also null when the response or its items are null.
         */
        return menuRepository.getFreeBets(params.isActive)?.items
    }
}
