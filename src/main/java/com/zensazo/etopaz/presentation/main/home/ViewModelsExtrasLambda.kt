/*
 * Resolves the creation extras for a view model from a caller's producer, the owner's default
 * extras or empty extras.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras, else the owner's default extras, else empty extras.
@PublishedApi
internal class ViewModelsExtrasLambda constructor(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  /**
   * The fallback runs only when extrasProducer itself is null, since its result is non-null; for
   * example, an owner without a default factory then yields CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke()
      ?: (if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
          (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty)
}
