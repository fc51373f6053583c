/*
 * Loads one message by id from MenuRepository and returns only its item. It returns null when no
 * Params are given or the response is null.
 */
package com.zensazo.etopaz.domain.use_case.menu.message

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.message.MessagesDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetMessageUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<GetMessageUseCase.Params, MessagesDto?>() {
    data class Params(val id: Long)

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): MessagesDto? {
        if (params == null) return null
        /**
         * The whole Params object, not just its id, is handed to the repository.
         */
        return menuRepository.getMessage(params)?.item
    }
}
