/*
 * Sends a withdrawal request, made of an amount and receiver credentials, to MenuRepository
 * through the BaseUseCase contract, and returns whatever response the repository gives back.
 */
package com.zensazo.etopaz.domain.use_case.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithDrawAzeriCardResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class WithDrawAzeriCardUseCase @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<WithDrawAzeriCardUseCase.Params, WithDrawAzeriCardResponse>() {
    @Serializable
    data class Params(
        val amount: Double,
        val receiverCredentials: String,
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): WithDrawAzeriCardResponse? {
        /**
         * When params is null, the repository is never called and the result is null, so no
         * withdrawal is requested without Params.
         */
        return params?.let {
            menuRepository.makeWithdrawAzeriCard(it)
        }
    }
}
