/*
 * Cancels a bet ticket by its number through the menu repository and returns the response's item,
 * or null.
 */
package com.zensazo.etopaz.domain.use_case.menu.my_bets

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class CancelTicketUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<CancelTicketUseCase.Params, Unit>() {

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): Unit? {
        // Null params skip the repository call and yield null.
        return params?.let {
            menuRepository.cancelTicket(it.ticketNumber)?.item
        }
    }

    data class Params(val ticketNumber: String)
}
