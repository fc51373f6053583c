/*
 * Wraps a Kotlin lambda as a LiveData Observer, so a plain function can be registered as an
 * observer.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to a Kotlin function.
class FunctionObserver(private val fn: (Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> = fn

    /**
     * Equality and hash depend only on the wrapped function, so two wrappers around the same
     * function instance compare equal.
     */
    public override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() ==
                other.getFunctionDelegate()

    public override fun hashCode(): Int = getFunctionDelegate().hashCode()

    public override fun onChanged(`value`: Any?): Unit = fn(value)
}
