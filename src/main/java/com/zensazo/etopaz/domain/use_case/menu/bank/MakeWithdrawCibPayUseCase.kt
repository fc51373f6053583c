/*
 * Turns a withdrawal request, made of an amount and a promotion code, into a
 * WithDrawCibPayResponse by passing it to MenuRepository.makeWithDrawCibPay and unwrapping the
 * item of the reply.
 */
package com.zensazo.etopaz.domain.use_case.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithDrawCibPayResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class MakeWithdrawCibPayUseCase @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<MakeWithdrawCibPayUseCase.Params?, WithDrawCibPayResponse?>() {
    override suspend fun onExecute(
        params: Params?,
        scope: CoroutineScope

    ): WithDrawCibPayResponse? {
        // Null params return null without calling the repository.
        return params?.let {
            val response =
                menuRepository.makeWithDrawCibPay(it)
            // This returns from the let block only, so the item becomes the method's result, or
            // null when the response is null.
            return@let response?.item
        }
    }

    @Serializable
    data class Params(val amount: Double, val promotionCode: String)
}
