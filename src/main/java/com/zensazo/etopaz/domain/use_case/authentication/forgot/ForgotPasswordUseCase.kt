/*
 * Starts a password reset by passing Params to the repository's forgotPassword call and returning
 * its SendOtpDto, run through the BaseUseCase onExecute hook with the caller's coroutine scope.
 */
package com.zensazo.etopaz.domain.use_case.authentication.forgot

import javax.inject.Inject

import android.os.Parcelable

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.otp.SendOtpDto
import com.zensazo.etopaz.data.repository.ForgotPasswordRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

class ForgotPasswordUseCase @Inject constructor(private val forgotPasswordRepository: ForgotPasswordRepository) :
    BaseUseCase<ForgotPasswordUseCase.Params?, SendOtpDto?>() {
    override suspend fun onExecute(params: Params?, scope: CoroutineScope): SendOtpDto? {
        // A null params skips the repository call entirely and yields null instead of a result.
        return params?.let { forgotPasswordRepository.forgotPassword(it) }
    }

    /**
     * Both Parcelable and serializable from one declaration.
     */
    @Parcelize
    @Serializable
    data class Params(
        val handlerData: String,
        // Always serialized, even when left at its default
        @EncodeDefault val forgotPasswordHandler: String = "0"
    ) : Parcelable
}
