/*
 * A stateless singleton that matches the three-argument inflate signature, so generic code that
 * expects an inflater function can build ListItemTextBinding rows.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zensazo.etopaz.databinding.ListItemTextBinding

object ListItemTextInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ListItemTextBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ListItemTextBinding {
        // With attachToParent true, the inflated root is added to parent, which then must not be
        // null.
        return ListItemTextBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
