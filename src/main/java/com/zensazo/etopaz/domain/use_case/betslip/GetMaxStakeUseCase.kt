/*
 * Asks the bet slip repository for the maximum stake allowed for a bet body wrapped in
 * PlaceBetParams, returning the response item.
 */
package com.zensazo.etopaz.domain.use_case.betslip

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.bet_slip.PlaceBetBody
import com.zensazo.etopaz.data.repository.BetSlipRepository
import kotlinx.coroutines.CoroutineScope

class GetMaxStakeUseCase @Inject constructor(private val voucherRepository: BetSlipRepository) :
    BaseUseCase<GetMaxStakeUseCase.PlaceBetParams, Double?>() {
    override suspend fun onExecute(params: PlaceBetParams?, scope: CoroutineScope): Double? {
        // Missing params return null without a repository call, the same result as a null response
        // or item.
        val body = params?.body ?: return null
        return voucherRepository.getMaxStake(body)?.item
    }

    data class PlaceBetParams(val body: PlaceBetBody)
}
