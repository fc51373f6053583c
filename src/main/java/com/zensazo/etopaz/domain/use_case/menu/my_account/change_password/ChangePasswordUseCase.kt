/*
 * Sends a password change, with the old, new and confirmation passwords, to MenuRepository through
 * BaseUseCase's onExecute hook and returns nothing.
 */
package com.zensazo.etopaz.domain.use_case.menu.my_account.change_password

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class ChangePasswordUseCase @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<ChangePasswordUseCase.Params, Unit>() {

    @Serializable
    data class Params(
        val confirmationPassword: String,
        val newPassword: String,
        val oldPassword: String
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope) {
        /**
         * When params is null the repository is never called, so the use case finishes without
         * error and without changing anything.
         */
        if (params != null) {
            menuRepository.changePassword(params)
        }
    }
}
