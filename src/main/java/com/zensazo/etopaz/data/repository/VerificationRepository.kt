/*
 * Sends an email address or a phone number to the verification service, wrapped in a one-entry map
 * under the key "data", and passes each call's response to the inherited handleResponse.
 */
package com.zensazo.etopaz.data.repository

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.verification.VerificationServices
import javax.inject.Inject

class VerificationRepository @Inject constructor(
    private val verificationServices: VerificationServices
) : BaseRepository() {

    suspend fun verifyEmail(email: String) {
        handleResponse(
            verificationServices.verifyEmail(mapOf("data" to email))
        )
    }

    suspend fun verifyPhone(phone: String) {
        handleResponse(
            verificationServices.verifyPhone(mapOf("data" to phone))
        )
    }

}
