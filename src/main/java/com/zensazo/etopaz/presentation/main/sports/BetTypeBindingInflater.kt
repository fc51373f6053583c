/*
 * Supplies the ListItemBetTypeBinding inflate call as a three-argument function object, so it can
 * be passed wherever a binding factory lambda is expected.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.ListItemBetTypeBinding

object BetTypeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ListItemBetTypeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ListItemBetTypeBinding =
        ListItemBetTypeBinding.inflate(inflater, parent, attachToParent)
}
