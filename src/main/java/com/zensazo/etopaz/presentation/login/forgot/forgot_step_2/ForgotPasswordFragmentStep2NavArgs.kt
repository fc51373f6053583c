/*
 * Returns the fragment's argument bundle; if the fragment has no arguments, each call throws
 * IllegalStateException.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import android.os.Bundle
import androidx.fragment.app.Fragment

class ForgotPasswordFragmentStep2NavArgs (private val thisNavArgs: Fragment): () -> Bundle {
    override fun invoke(): Bundle = thisNavArgs.arguments ?:
    throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
