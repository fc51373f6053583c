/*
 * Chooses the view model factory from the lazily resolved owner if it has a default factory, else
 * from the fragment.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory, falling back to the fragment's.
@PublishedApi
internal class ViewModelsFactoryLambda constructor(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  /**
   * Reading ownerDelegate.value resolves the owner here; an owner lacking a default factory makes
   * the elvis fall through to the fragment.
   */
  override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
