/*
 * Calls resendOtp on the OTP repository for a temporary id and returns only the item field of its
 * response as a SendOtpDto.
 */
package com.zensazo.etopaz.domain.use_case.authentication.otp

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto
import com.zensazo.etopaz.data.repository.OtpRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class ResendOtpUseCase @Inject constructor(private val otpRepository: OtpRepository) :
    BaseUseCase<ResendOtpUseCase.Params?, SendOtpDto?>() {

    @Serializable
    data class Params(
        val tempId: Int
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): SendOtpDto? {
        /**
         * Null params give null with no repository call.
         */
        if (params == null) {
            return null
        }
        /**
         * The safe call makes a null response yield null instead of an item.
         */
        return otpRepository.resendOtp(params.tempId)?.item
    }
}
