/*
 * Wraps ListItemGameTypeBinding.inflate as a function object, forwarding inflater, optional parent
 * and attach-to-parent flag unchanged to the generated binding.
 */
package com.zensazo.etopaz.presentation.main.live

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.ListItemGameTypeBinding

object ListItemGameTypeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ListItemGameTypeBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = ListItemGameTypeBinding.inflate(p1, p2, p3)
}
