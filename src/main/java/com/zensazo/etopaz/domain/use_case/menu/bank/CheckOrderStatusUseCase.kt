/*
 * Asks MenuRepository for the status of the order with the given id and returns only the item of
 * that reply. Null comes back when params are missing or the reply is null.
 */
package com.zensazo.etopaz.domain.use_case.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositCibPayResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class CheckOrderStatusUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<CheckOrderStatusUseCase.Params, DepositCibPayResponse>() {

    @Serializable
    data class Params(val orderId: String)

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): DepositCibPayResponse? {
        params ?: return null

        /**
         * The safe call on item yields null whenever checkCibPayStatus returns null.
         */
        return menuRepository.checkCibPayStatus(orderId = params.orderId)?.item
    }
}
