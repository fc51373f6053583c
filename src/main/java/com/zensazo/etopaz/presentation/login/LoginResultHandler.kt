/*
 * Finishes a log-in once the account answer arrives: it stores the account if there is one,
 * reports the log-in to AppsFlyerManager by the chosen login option, then raises the view model's
 * success event.
 */
package com.zensazo.etopaz.presentation.login

import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import timber.log.Timber

class LoginResultHandler(
    private val result: UserAccountDto?,
    private val viewModel: LoginViewModel
) {

    suspend fun handle() {
        result?.let { viewModel.dataStoreManager.setUserData(it) }
        Timber.e("login result: $result")
        val loginOption = LoginOption.fromOrdinal(viewModel.state.value.selectedLoginOption)
        // With no account the identifier is an empty string, and the success event is still set
        // below.
        val loginIdentifier = result?.accountNumber ?: ""
        // Any option other than USER_ID or EMAIL is reported as a mobile-number log-in.
        when (loginOption) {
            LoginOption.USER_ID -> AppsFlyerManager.onUserLoginWithUserId(loginIdentifier)
            LoginOption.EMAIL -> AppsFlyerManager.onUserLoginWithEmail(loginIdentifier)
            else -> AppsFlyerManager.onUserLoginWithMobileNumber(loginIdentifier)
        }
        viewModel._successEvent.value = true
    }
}

internal suspend fun UserAccountDto?.handleUserAccount(viewModel: LoginViewModel) =
    LoginResultHandler(this, viewModel).handle()
