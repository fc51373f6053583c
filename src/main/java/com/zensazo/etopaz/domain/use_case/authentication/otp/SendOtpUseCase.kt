/*
 * Calls sendOtp on the OTP repository for a temporary id and returns the item of its response;
 * unlike the resend case, its Params carries no Serializable annotation.
 */
package com.zensazo.etopaz.domain.use_case.authentication.otp

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto
import com.zensazo.etopaz.data.repository.OtpRepository
import kotlinx.coroutines.CoroutineScope

class SendOtpUseCase @Inject constructor(private val otpRepository: OtpRepository) :
    BaseUseCase<SendOtpUseCase.Params?, SendOtpDto?>() {

    data class Params(
        val tempId: Int
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): SendOtpDto? {
        /**
         * Null params return null without a repository call.
         */
        if (params == null) {
            return null
        }
        return otpRepository.sendOtp(params.tempId)?.item
    }
}
