/*
 * Checks a one-time code in the forgot-password flow by passing the login handler and the code to
 * the repository, which yields an IdentificationDto, or null when no params are given.
 */
package com.zensazo.etopaz.domain.use_case.authentication.forgot

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.otp.IdentificationDto
import com.zensazo.etopaz.data.repository.ForgotPasswordRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class ForgotPasswordCheckOtpUseCase @Inject constructor(private val forgotPasswordRepository: ForgotPasswordRepository) : BaseUseCase<ForgotPasswordCheckOtpUseCase.Params, IdentificationDto?>() {
    override suspend fun onExecute(params: Params?, scope: CoroutineScope): IdentificationDto? {
        params?.let {
            // Unlike the account check, the whole Params object goes to the repository rather than
            // a single field.
            return forgotPasswordRepository.checkOtp(it)
        }
        return null
    }

    @Serializable
    data class Params(val loginHandler: String, val otpCode: String)
}
