/*
 * Produces the ViewModelStoreOwner by casting whatever ownerProducer returns. A null or non-owner
 * result makes the cast throw.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
