/*
 * Supplies the view model store of a lazily resolved back stack entry, so view models kept there
 * last as long as that entry.
 */
package com.zensazo.etopaz.presentation.register.otp

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

class CredentialOtpViewModelStore(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
