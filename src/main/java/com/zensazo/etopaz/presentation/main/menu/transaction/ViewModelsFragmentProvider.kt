/*
 * Function object that returns the fragment it was constructed with.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.fragment.app.Fragment

private class ViewModelsFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
