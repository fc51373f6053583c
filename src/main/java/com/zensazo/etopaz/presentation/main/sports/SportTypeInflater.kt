/*
 * Wraps ListItemGameTypeBinding.inflate as a plain three-argument function object, so it can be
 * passed wherever a LayoutInflater, ViewGroup? and Boolean binding factory is expected.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.ListItemGameTypeBinding

object SportTypeInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ListItemGameTypeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ListItemGameTypeBinding {
        return ListItemGameTypeBinding.inflate(inflater, parent, attachToParent)
    }
}
