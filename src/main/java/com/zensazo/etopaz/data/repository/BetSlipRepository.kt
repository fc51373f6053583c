/*
 * Exposes bet-slip operations as suspend functions. Each one makes a single BetSlipServices call
 * and hands its result to the inherited handleResponse, returning BaseResponseData of that call's
 * payload type.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.betslip.BetSlipServices
import com.zensazo.etopaz.data.remote.dto.bet_slip.PlaceBetBody
import com.zensazo.etopaz.data.remote.dto.bet_slip.VerifyTicketsData
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.common.base.InfoData

class BetSlipRepository @Inject constructor(private val betSlipServices: BetSlipServices) : BaseRepository() {

    suspend fun placeBet(body: PlaceBetBody): BaseResponseData<InfoData> =
        handleResponse(betSlipServices.placeBet(body))

    /**
     * Takes the same PlaceBetBody type as placeBet and returns the limit as a Double payload.
     */
    suspend fun getMaxStake(body: PlaceBetBody): BaseResponseData<Double> {
        return handleResponse(betSlipServices.getMaxStake(body))
    }

    /**
     * The ticket string is forwarded to the service as given.
     */
    suspend fun verifyTicket(ticket: String): BaseResponseData<VerifyTicketsData> {
        return handleResponse(betSlipServices.verifyTicket(ticket))
    }

}
