/*
 * Wraps the generated binding's inflate call as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package com.zensazo.etopaz.presentation.main.live

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zensazo.etopaz.databinding.ListItemBetTypeBinding

object BetTypeBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> ListItemBetTypeBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ListItemBetTypeBinding = ListItemBetTypeBinding.inflate(p1, p2, p3)
}
