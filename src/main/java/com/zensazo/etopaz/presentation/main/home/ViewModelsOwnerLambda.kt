/*
 * Adapts an untyped owner producer into a supplier of a ViewModelStoreOwner.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelsOwnerLambda constructor(
    private val ownerProducer: Function0<@JvmSuppressWildcards Any?>
) : Function0<ViewModelStoreOwner> {
  /**
   * A null or non-owner result makes this cast throw.
   */
  override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
