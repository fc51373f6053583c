/*
 * Exposes FragmentLiveBinding.inflate as a function value, passing inflater, optional parent and
 * attach flag straight through.
 */
package com.zensazo.etopaz.presentation.main.live

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.FragmentLiveBinding

object FragmentLiveBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = FragmentLiveBinding.inflate(p1, p2, p3)
}
