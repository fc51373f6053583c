/*
 * Resolves a view model factory, taking the owner's default factory when the owner offers one and
 * the fragment's otherwise.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory, falling back to the fragment's.
@PublishedApi
internal class ViewModelsFactoryFallbackLambda constructor(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  /**
   * The safe cast gives null for an owner that does not implement
   * HasDefaultViewModelProviderFactory, and the fragment's default factory is used instead.
   */
  override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
