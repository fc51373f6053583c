/*
 * Supplies the view model store of a lazily resolved owner.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelsStoreLambda constructor(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  /**
   * The first read of value resolves the owner, and later calls reuse it.
   */
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
