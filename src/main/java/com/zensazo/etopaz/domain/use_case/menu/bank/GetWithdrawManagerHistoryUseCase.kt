/*
 * Fetches the withdraw manager history from MenuRepository and returns its items list.
 */
package com.zensazo.etopaz.domain.use_case.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetWithdrawManagerHistoryUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<Unit, List<OrderHistoryResponse>>() {

    override suspend fun onExecute(params: Unit?, scope: CoroutineScope): List<OrderHistoryResponse>? {
        // Although the input type is Unit, callers must pass Unit rather than null. With null, the
        // repository is never called and null comes back.
        params ?: return null

        return menuRepository.getWithdrawManagerHistory()?.items
    }
}
