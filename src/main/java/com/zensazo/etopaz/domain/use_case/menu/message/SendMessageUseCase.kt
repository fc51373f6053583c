/*
 * Sends a message made of body, category, subject and an optional chat id through MenuRepository.
 * Its response item is read but dropped, so the use case returns Unit.
 */
package com.zensazo.etopaz.domain.use_case.menu.message

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class SendMessageUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<SendMessageUseCase.Params, Unit>() {
    @Serializable
    data class Params(
        val body: String,
        val category: String,
        val chatId: Long?,
        val subject: String,
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope) {
        /**
         * Without Params nothing is sent and the call simply returns.
         */
        if (params == null) return
        menuRepository.sendMessage(params)?.item
    }
}
