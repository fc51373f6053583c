/*
 * Returns the lazily resolved owner's ViewModelStore, initializing that owner on the first call.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
