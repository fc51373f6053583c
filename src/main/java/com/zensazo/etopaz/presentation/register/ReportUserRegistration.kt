/*
 * Reports the new account number to AppsFlyer, using an empty string when the result or its number
 * is null, then signals navigation to the next step.
 */
package com.zensazo.etopaz.presentation.register

import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager

internal fun reportUserRegistration(result: UserAccountDto?, model: RegisterViewModel) {
    val accountNumber = result?.accountNumber ?: ""
    AppsFlyerManager.onUserRegister(accountNumber) // Report the account number to AppsFlyer
    model._navigateToNextStep.trySend(Unit)
}
