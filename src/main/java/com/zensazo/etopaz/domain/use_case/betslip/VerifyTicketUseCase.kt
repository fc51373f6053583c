/*
 * Verifies a ticket by its string id through the bet slip repository and returns the
 * VerifyTicketsData from the response item.
 */
package com.zensazo.etopaz.domain.use_case.betslip

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.bet_slip.VerifyTicketsData
import com.zensazo.etopaz.data.repository.BetSlipRepository
import kotlinx.coroutines.CoroutineScope

class VerifyTicketUseCase @Inject constructor(private val voucherRepository: BetSlipRepository) :
    BaseUseCase<String, VerifyTicketsData?>() {
    override suspend fun onExecute(params: String?, scope: CoroutineScope): VerifyTicketsData? {
        // A null id returns null at once, and a null response or item also gives null.
        val id = params ?: return null
        return voucherRepository.verifyTicket(id)?.item
    }
}
