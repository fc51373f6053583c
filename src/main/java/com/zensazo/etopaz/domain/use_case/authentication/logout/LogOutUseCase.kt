/*
 * Logs the user out through the login repository, taking no parameters and returning Unit.
 */
package com.zensazo.etopaz.domain.use_case.authentication.logout

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.LoginRepository
import kotlinx.coroutines.CoroutineScope

class LogOutUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
) : BaseUseCase<Unit,Unit>() {

    override suspend fun onExecute(params: Unit?, scope: CoroutineScope) {
        // Printed to standard output before logoutUser runs, whatever that call's outcome.
        println("request success")
        loginRepository.logoutUser()
    }
}
