package com.zensazo.etopaz.presentation.main.home

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
@PublishedApi
internal class ViewModelsFragmentSourceLambda constructor(
    private val fragment: Fragment
) : Function0<Fragment> {
  /**
   * It returns the same fragment on every call, so the owner never changes.
   */
  override fun invoke(): Fragment = fragment
}
