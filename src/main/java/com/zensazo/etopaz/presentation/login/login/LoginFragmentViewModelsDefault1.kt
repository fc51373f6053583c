/*
 * Returns the fragment it was given, the default owner for view model lookup.
 */
package com.zensazo.etopaz.presentation.login.login

import androidx.fragment.app.Fragment

class LoginFragmentViewModelsDefault1(
    private val thisViewModels: Fragment,
) : Function0<Fragment> {
    public override fun invoke(): Fragment = thisViewModels
}
