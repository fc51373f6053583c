package com.zensazo.etopaz.domain.use_case.menu.bank

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithdrawManagerHistoryItem
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetWithdrawManagerHistoryUseCase(
    private val menuRepository: MenuRepository
) : BaseUseCase<Unit, List<WithdrawManagerHistoryItem>>() {

    override suspend fun onExecute(params: Unit?, scope: CoroutineScope): List<WithdrawManagerHistoryItem>? {
        // Even with Unit params, a null argument returns null instead of the history.
        params ?: return null

        // A null response yields null, not an empty list.
        return menuRepository.getWithdrawManagerHistory()?.items
    }
}
