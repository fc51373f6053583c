/*
 * Wraps a Kotlin function as an Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one function compare equal.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ForgotPasswordFragmentStep2SamObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only observers that are also function adapters can be equal; a plain Observer never
        // matches.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
