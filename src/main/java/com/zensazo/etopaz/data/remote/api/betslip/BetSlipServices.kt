/*
 * Declares ticket calls. Placing a bet and asking its maximum stake both post a PlaceBetBody,
 * while verifyTicket fetches verification data by request id.
 */
package com.zensazo.etopaz.data.remote.api.betslip

import com.zensazo.etopaz.data.remote.dto.bet_slip.PlaceBetBody
import com.zensazo.etopaz.data.remote.dto.bet_slip.VerifyTicketsData
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.common.base.InfoData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BetSlipServices {
    @POST("user/tickets")
    suspend fun placeBet(
        @Body body: PlaceBetBody
    ): Response<BaseResponseData<InfoData?>>

    /**
     * Takes the same body as placeBet, so a slip can be checked against its limit before it is
     * sent. The limit comes back as a nullable Double.
     */
    @POST("user/tickets/max-stake")
    suspend fun getMaxStake(
        @Body body: PlaceBetBody
    ): Response<BaseResponseData<Double?>>

    /**
     * requestId is URL-encoded into the path segment.
     */
    @GET("user/tickets/verify/{requestId}")
    suspend fun verifyTicket(
        @Path("requestId") requestId: String
    ): Response<BaseResponseData<VerifyTicketsData?>>

}
