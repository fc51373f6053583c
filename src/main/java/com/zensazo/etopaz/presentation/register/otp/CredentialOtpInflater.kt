/*
 * Wraps FragmentComposeViewBinding.inflate in a function that takes an inflater, an optional
 * parent and an attach flag, so the binding inflation can be passed around as a function value.
 */
package com.zensazo.etopaz.presentation.register.otp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.FragmentComposeViewBinding
import kotlin.jvm.functions.Function3

object CredentialOtpInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentComposeViewBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ):
                FragmentComposeViewBinding =
        FragmentComposeViewBinding.inflate(
            layoutInflater, parent, attachToParent
        )

}
