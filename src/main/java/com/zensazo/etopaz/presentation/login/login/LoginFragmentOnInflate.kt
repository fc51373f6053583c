/*
 * Inflates the login fragment's view binding, passing the inflater, optional parent and attach
 * flag straight to FragmentLoginBinding.inflate.
 */
package com.zensazo.etopaz.presentation.login.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.FragmentLoginBinding

object LoginFragmentOnInflate : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLoginBinding> {
    public override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentLoginBinding = FragmentLoginBinding.inflate(
        p1, p2, p3
    )
}
