/*
 * Declares send, resend and check calls for a one-time code tied to a temporary id. The id goes
 * into the path.
 */
package com.zensazo.etopaz.data.remote.api.auth.otp

import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OtpServices {

    @POST("user/otp/{tempId}/resend")
    suspend fun resendOtp(
        @Path("tempId") tempId: Int
    ): Response<BaseResponseData<SendOtpDto?>>

    @POST("user/otp/{tempId}/send")
    suspend fun sendOtp(
        @Path("tempId") tempId: Int
    ): Response<BaseResponseData<SendOtpDto?>>

    /**
     * The string map is serialized by the configured converter, so its keys must match what the
     * server reads. With a Unit result, only the status shows whether the code matched.
     */
    @POST("user/otp/{tempId}/check")
    suspend fun checkOtp(
        @Path("tempId") tempId: Int,
        @Body body: Map<String, String>
    ): Response<Unit>

}
