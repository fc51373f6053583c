/*
 * Sends a withdrawal amount to the menu repository and returns the item from its reply, or null
 * when no Params arrive or the reply itself is null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class MakeWithDrawM10UseCase @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<MakeWithDrawM10UseCase.Params, M10WithDrawResponse>() {
    @Serializable
    data class Params(
        val amount: Double
    )

    override suspend fun onExecute(
        params: Params?,
        scope: CoroutineScope
    ): M10WithDrawResponse? {
        /**
         * Null params skip the repository call rather than failing.
         */
        return if (params == null)
            null
        else
            menuRepository.makeWithdrawM10(params)?.item
    }
}
