/*
 * Starts a deposit by passing the whole Params object, with its amount and promotion code, to
 * MenuRepository.makeDepositAzeriCard and returning that response unchanged.
 */
package com.zensazo.etopaz.domain.use_case.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositAzeriCardResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class DepositWithAzeriCardUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<DepositWithAzeriCardUseCase.Params, DepositAzeriCardResponse>() {

    /**
     * Marked Serializable so kotlinx.serialization can encode the object.
     */
    @Serializable
    data class Params(
        val amount: Double,
        val promotionCode: String
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): DepositAzeriCardResponse? {
        /**
         * A null Params skips the repository call entirely and yields null instead of a response.
         */
        params ?: return null

        return menuRepository.makeDepositAzeriCard(params = params)
    }
}
