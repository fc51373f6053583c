/*
 * Checks a one-time code for a temporary id by passing both to the OTP repository's checkOtp, with
 * the code wrapped in a single-key map and the call's result returned unchanged.
 */
package com.zensazo.etopaz.domain.use_case.authentication.otp

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.OtpRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class CheckOtpUseCase @Inject constructor(private val otpRepository: OtpRepository) :
    BaseUseCase<CheckOtpUseCase.Params?, Unit?>() {

    @Serializable
    data class Params(
        val tempId: Int,
        val otpCode: String
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): Unit? {
        /**
         * Null params return null without touching the repository.
         */
        if (params == null) {
            return null
        }
        return otpRepository.checkOtp(
            params.tempId, mapOf("otpCode" to params.otpCode)
        )
    }
}
