/*
 * Chooses the ViewModelProvider.Factory used to build a view model, preferring the store owner's
 * default factory over the fragment's own.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A ViewModelProvider.Factory provider that provides [MoreMarketFragment]'s viewModelFactory property.
 */
class MoreMarketFragmentViewModelFactoryProvider(
        private val fragment: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * An owner implementing HasDefaultViewModelProviderFactory supplies its factory. Any other
     * owner, such as a plain ViewModelStoreOwner, makes this fall back to the fragment's default
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
}
