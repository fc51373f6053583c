/*
 * Wraps a fixed fragment as a function that returns that same fragment on every call.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

private class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
