/*
 * Hands login parameters to the login repository and returns the star-projected pair it yields as
 * this use case's result.
 */
package com.zensazo.etopaz.domain.use_case.authentication.login

import javax.inject.Inject

import androidx.annotation.Keep
import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class LoginUserUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseUseCase<LoginUserUseCase.Params, Pair<*, *>>() {

    /**
     * Null params skip the repository call and give null.
     */
    override suspend fun onExecute(
        params: Params?,
        scope: CoroutineScope
    ) = params?.let { param ->
        loginRepository.loginUser(param)
    }

    /**
     * Both fields default to null, so Params() with no arguments is valid. Keep stops code
     * shrinking from removing or renaming this serializable class.
     */
    @Keep
    @Serializable
    data class Params(
        val loginHandler: String? = null,
        val password: String? = null
    )
}
