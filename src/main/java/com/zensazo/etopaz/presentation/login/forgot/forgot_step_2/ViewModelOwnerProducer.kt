/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer; any other result type throws
 * ClassCastException.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer (private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
