/*
 * Sends a non-null email value to the verification repository's email check and returns that
 * call's result; a null parameter skips the repository call.
 */
package com.zensazo.etopaz.domain.use_case.authentication.verification

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.VerificationRepository
import kotlinx.coroutines.CoroutineScope

class EmailVerificationUseCase @Inject constructor(private val verificationRepository: VerificationRepository) :
    BaseUseCase<String, Unit>() {
    /**
     * The expression body yields null when params is null.
     */
    override suspend fun onExecute(params: String?, scope: CoroutineScope) =
        params?.let { verificationRepository.verifyEmail(it) }
}
