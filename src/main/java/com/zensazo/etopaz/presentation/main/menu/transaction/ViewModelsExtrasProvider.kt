/*
 * Supplies CreationExtras for a view-model lookup. An explicit producer wins, then the owner's
 * default extras if it offers them, then CreationExtras.Empty. Reading ownerDelegate initializes
 * the lazy owner.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
