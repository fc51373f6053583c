/*
 * Asks HomeRepository to regenerate a ticket and returns the response's item, or null when the
 * response is null.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.home.TicketResponse
import com.zensazo.etopaz.data.repository.HomeRepository
import kotlinx.coroutines.CoroutineScope

class RegenerateTicketUseCase @Inject constructor(private val homeRepository: HomeRepository) :
    BaseUseCase<String?, TicketResponse?>() {

    /**
     * A null ticket id is still sent, as an empty string, rather than skipping the repository
     * call.
     */
    override suspend fun onExecute(params: String?, scope: CoroutineScope) =
        homeRepository.regenerateTicket(params ?: "")?.item

}
