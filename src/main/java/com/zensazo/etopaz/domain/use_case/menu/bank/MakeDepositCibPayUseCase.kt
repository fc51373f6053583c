/*
 * Turns a deposit request, made of an amount and a promotion code, into a DepositCibPayResponse by
 * passing it to MenuRepository.makeDepositCipPay and unwrapping the item of the reply.
 */
package com.zensazo.etopaz.domain.use_case.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositCibPayResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class MakeDepositCibPayUseCase @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<MakeDepositCibPayUseCase.Params?, DepositCibPayResponse?>() {
    override suspend fun onExecute(
        params: Params?,
        scope: CoroutineScope

    ): DepositCibPayResponse? {
        // Null params skip the repository call entirely and yield null.
        return params?.let {
            val response =
                menuRepository.makeDepositCipPay(it)
            // A null response also yields null, so callers get the same result as when params were
            // missing.
            return@let response?.item
        }
    }

    @Serializable
    data class Params(val amount: Double, val promotionCode: String)
}
