/*
 * Supplies the fragment's arguments bundle as a function object, so it is read only when invoked.
 */
package com.zensazo.etopaz.presentation.main.more_market

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * An ArgumentsProvider that provides [MoreMarketFragment]'s arguments property.
 */
class MoreMarketFragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Arguments are read at each call, and a fragment with no arguments throws
     * IllegalStateException here instead of yielding null.
     */
    override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
