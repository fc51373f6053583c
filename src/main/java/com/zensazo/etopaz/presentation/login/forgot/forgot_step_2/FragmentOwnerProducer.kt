/*
 * Returns, on every call, the fragment it was constructed with.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import androidx.fragment.app.Fragment

class FragmentOwnerProducer (
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
