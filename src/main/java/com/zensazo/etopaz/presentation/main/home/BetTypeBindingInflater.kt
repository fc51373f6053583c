/*
 * Wraps the generated bet-type item binding's inflate call as a three-argument function object,
 * passing inflater, parent and attach flag through unchanged.
 */
package com.zensazo.etopaz.presentation.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.ListItemBetTypeBinding

object BetTypeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ListItemBetTypeBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ListItemBetTypeBinding =
        ListItemBetTypeBinding.inflate(p1, p2, p3)
}
