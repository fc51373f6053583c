/*
 * Declares the Retrofit calls for password recovery: fetch an account's recovery options, request
 * an OTP, resend it, check it, and reset the password. Request bodies are the matching use cases'
 * Params types, sent through the converter, so editing those classes changes what goes over the
 * wire. Unlike the account and OTP services, these responses are not wrapped in BaseResponseData.
 */
package com.zensazo.etopaz.data.remote.api.auth.forgot

import com.zensazo.etopaz.data.remote.dto.otp.CheckAccountDto
import com.zensazo.etopaz.data.remote.dto.otp.IdentificationDto
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ForgotPasswordCheckOtpUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ForgotPasswordUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ResendOtpCodeUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ResetPasswordUseCase

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ForgotPasswordServices {

    /**
     * accountNumber is URL-encoded by Retrofit before it goes into the path.
     */
    @GET("security/auth/forgot-password/{accountNumber}/recovery-options")
    suspend fun checkAccount(
        @Path("accountNumber") accountNumber: String
    ): Response<CheckAccountDto?>

    @POST("security/auth/forgot-password")
    suspend fun forgotPassword(
        @Body params: ForgotPasswordUseCase.Params
    ): Response<SendOtpDto?>

    @POST("security/auth/resend-otp")
    suspend fun resendOtpCode(
        @Body params: ResendOtpCodeUseCase.Params
    ): Response<SendOtpDto?>

    /**
     * This is the only call here that returns IdentificationDto; the other POSTs return
     * SendOtpDto.
     */
    @POST("security/auth/check-otp")
    suspend fun checkOtp(
        @Body params: ForgotPasswordCheckOtpUseCase.Params
    ): Response<IdentificationDto?>

    /**
     * The reset answer reuses SendOtpDto as its response type.
     */
    @POST("security/auth/reset-password")
    suspend fun resetPassword(
        @Body params: ResetPasswordUseCase.Params
    ): Response<SendOtpDto?>

}
