/*
 * Supplies view model creation extras from a lazily resolved back stack entry, which is resolved
 * on the first call.
 */
package com.zensazo.etopaz.presentation.register.otp

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CredentialOtpCreationExtras(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Function0<CreationExtras?> {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
