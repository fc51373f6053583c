package com.zensazo.etopaz.presentation.main.more_market

import androidx.fragment.app.Fragment

/**
 * A FragmentProvider that provides the [MoreMarketFragment] itself.
 */
class MoreMarketFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance given at construction on every call.
     */
    override fun invoke(): Fragment = fragment
}
