/*
 * Asks again for a one-time code by passing Params to the repository's resendOtp call through the
 * BaseUseCase onExecute hook, using the same ForgotPasswordRepository as ForgotPasswordUseCase.
 */
package com.zensazo.etopaz.domain.use_case.authentication.forgot

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto
import com.zensazo.etopaz.data.repository.ForgotPasswordRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class ResendOtpCodeUseCase  @Inject constructor(private val forgotPasswordRepository: ForgotPasswordRepository) :
    BaseUseCase<ResendOtpCodeUseCase.Params?, SendOtpDto?>() {
    override suspend fun onExecute(params: Params?, scope: CoroutineScope): SendOtpDto? {
        // Null params return null without calling resendOtp.
        return params?.let { forgotPasswordRepository.resendOtp(it) }
    }

    @Serializable
    data class Params(val handlerData: String)
}
