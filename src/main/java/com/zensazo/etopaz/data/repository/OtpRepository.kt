/*
 * Wraps three one-time-password calls of the injected service for a given user id. Each method
 * passes the service result through the inherited handleResponse, so callers receive whatever that
 * returns.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.auth.otp.OtpServices
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto

class OtpRepository @Inject constructor(
    private val otpServices: OtpServices
) : BaseRepository() {

    suspend fun sendOtp(userId: Int): BaseResponseData<SendOtpDto> = handleResponse(
        otpServices.sendOtp(userId)
    )

    /**
     * With no declared return type this completes with Unit, so callers get no response data back,
     * unlike sendOtp and resendOtp.
     */
    suspend fun checkOtp(userId: Int, otpParams: Map<String, String>) {
        return handleResponse(
            otpServices.checkOtp(userId, otpParams)
        )
    }

    suspend fun resendOtp(userId: Int): BaseResponseData<SendOtpDto> = handleResponse(
        otpServices.resendOtp(userId)
    )

}
