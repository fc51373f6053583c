/*
 * Looks up an account by its account number through the forgot-password repository and returns the
 * repository's CheckAccountDto, or null.
 */
package com.zensazo.etopaz.domain.use_case.authentication.forgot

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.otp.CheckAccountDto
import com.zensazo.etopaz.data.repository.ForgotPasswordRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class CheckAccountUseCase @Inject constructor(private val forgotPasswordRepository: ForgotPasswordRepository) : BaseUseCase<CheckAccountUseCase.Params, CheckAccountDto?>() {
    override suspend fun onExecute(params: Params?, scope: CoroutineScope): CheckAccountDto? {
        // Without params the repository is never called and the result is null, so a null result
        // can also mean the input was absent.
        params?.let {
            return forgotPasswordRepository.checkAccount(it.accountNumber)
        }
        return null
    }

    @Serializable
    data class Params(val accountNumber: String)
}
