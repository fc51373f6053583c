/*
 * Routes each forgot-password service call through the inherited handleResponse, so callers get a
 * nullable DTO rather than the service's result directly.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.auth.forgot.ForgotPasswordServices
import com.zensazo.etopaz.data.remote.dto.otp.CheckAccountDto
import com.zensazo.etopaz.data.remote.dto.otp.IdentificationDto
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ForgotPasswordCheckOtpUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ForgotPasswordUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ResendOtpCodeUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ResetPasswordUseCase

/**
 * The class keeps no state besides the injected service, and it enforces no order among its calls.
 */
class ForgotPasswordRepository @Inject constructor(
    private val forgotPasswordServices: ForgotPasswordServices
) : BaseRepository() {

    /**
     * Sends the use case's own Params type unchanged, so changing that Params class changes what
     * this request carries.
     */
    suspend fun forgotPassword(params: ForgotPasswordUseCase.Params): SendOtpDto? =
        handleResponse(forgotPasswordServices.forgotPassword(params))

    suspend fun resendOtp(params: ResendOtpCodeUseCase.Params): SendOtpDto? =
        handleResponse(forgotPasswordServices.resendOtpCode(params))

    /**
     * Returns the same SendOtpDto type as forgotPassword and resendOtp.
     */
    suspend fun resetPassword(params: ResetPasswordUseCase.Params): SendOtpDto? =
        handleResponse(forgotPasswordServices.resetPassword(params))

    suspend fun checkOtp(params: ForgotPasswordCheckOtpUseCase.Params): IdentificationDto? =
        handleResponse(forgotPasswordServices.checkOtp(params))

    /**
     * Unlike the other methods, this one takes a bare account string instead of a use case Params
     * object.
     */
    suspend fun checkAccount(account: String): CheckAccountDto? =
        handleResponse(forgotPasswordServices.checkAccount(account))
}
