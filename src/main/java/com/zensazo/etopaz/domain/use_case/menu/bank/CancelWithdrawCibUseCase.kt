/*
 * Cancels a CIB withdrawal by order id through MenuRepository, with BaseUseCase running the call
 * in the given scope; Params is serializable and holds only the order id.
 */
package com.zensazo.etopaz.domain.use_case.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class CancelWithdrawCibUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<CancelWithdrawCibUseCase.Params, Unit>() {

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): Unit? {
        // Null params skip the request and return null, as does a null response.
        params?.let {
            return menuRepository.cancelWithdrawCib(it.orderId)?.item
        }
        return null
    }

    @Serializable
    data class Params(
        val orderId: String
    )
}
