/*
 * Forwards a password reset request to the forgot-password repository and returns its SendOtpDto
 * result through the base use case. The request holds the identification plus the new and
 * confirmation passwords.
 */
package com.zensazo.etopaz.domain.use_case.authentication.forgot

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto
import com.zensazo.etopaz.data.repository.ForgotPasswordRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class ResetPasswordUseCase @Inject constructor(
    private val forgotPasswordRepository: ForgotPasswordRepository,
) : BaseUseCase<ResetPasswordUseCase.Params, SendOtpDto>() {

    /**
     * When params is null the let block is skipped and null is returned, so the repository is only
     * called with a non-null Params.
     */
    override suspend fun onExecute(
        params: Params?,
        scope: CoroutineScope
    ) = params?.let { param ->
        forgotPasswordRepository.resetPassword(param)
    }


    @Serializable
    data class Params(
        val confirmPassword: String,
        val identification: String,
        val password: String,
    )
}
