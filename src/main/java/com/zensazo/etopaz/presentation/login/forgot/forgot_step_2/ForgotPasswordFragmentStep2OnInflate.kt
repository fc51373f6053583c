/*
 * Inflates the compose-view binding from an inflater, an optional parent and an attach flag, as a
 * function object with the same shape as the binding's static inflate.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.FragmentComposeViewBinding

object ForgotPasswordFragmentStep2OnInflate : (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeViewBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean): FragmentComposeViewBinding {
        return FragmentComposeViewBinding.inflate(inflater, viewGroup, b)
    }
}
