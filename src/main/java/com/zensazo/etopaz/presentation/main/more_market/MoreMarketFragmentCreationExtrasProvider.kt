/*
 * Supplies the CreationExtras for building a view model, trying three sources in a fixed order.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A CreationExtras provider that provides [MoreMarketFragment]'s creationExtras property.
 */
class MoreMarketFragmentCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A non-null result from the explicit producer wins. Failing that, the owner's default extras
     * are used if the owner offers them, and otherwise Empty, so the result is never null. The
     * lazy owner is resolved only when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
