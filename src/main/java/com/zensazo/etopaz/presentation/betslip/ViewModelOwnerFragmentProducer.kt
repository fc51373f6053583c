/*
 * Wraps one fragment as a function that always returns that same fragment.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

private class ViewModelOwnerFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
