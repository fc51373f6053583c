/*
 * Places a bet through the bet slip repository and returns the InfoData carried in the response
 * item.
 */
package com.zensazo.etopaz.domain.use_case.betslip

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.bet_slip.PlaceBetBody
import com.zensazo.etopaz.data.remote.dto.common.base.InfoData
import com.zensazo.etopaz.data.repository.BetSlipRepository
import kotlinx.coroutines.CoroutineScope

class PlaceBetUseCase @Inject constructor(private val voucherRepository: BetSlipRepository) :
    BaseUseCase<PlaceBetUseCase.PlaceBetParams, InfoData?>() {
    override suspend fun onExecute(params: PlaceBetParams?, scope: CoroutineScope): InfoData? {
        // Null params return null before any request, so a null result cannot tell a skipped call
        // from a null response or item.
        val body = params?.event ?: return null
        return voucherRepository.placeBet(body)?.item
    }

    data class PlaceBetParams(val event: PlaceBetBody)
}
