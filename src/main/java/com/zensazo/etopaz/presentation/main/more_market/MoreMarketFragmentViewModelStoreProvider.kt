/*
 * Returns the ViewModelStore of a store owner that is resolved lazily.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A ViewModelStore provider that provides [MoreMarketFragment]'s viewModelStore property.
 */
class MoreMarketFragmentViewModelStoreProvider(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The first call creates the owner through the Lazy, and later calls reuse that owner and
     * therefore the same store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
