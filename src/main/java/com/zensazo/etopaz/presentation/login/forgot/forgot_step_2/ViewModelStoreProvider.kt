/*
 * Returns the view-model store of the lazily resolved owner, which is resolved only on the first
 * call.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider (private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
