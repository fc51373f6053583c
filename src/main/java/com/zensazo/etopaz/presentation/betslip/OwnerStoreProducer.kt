/*
 * Returns the ViewModelStore of the owner from the lazy delegate, which is resolved only when this
 * is invoked.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

private class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
