/*
 * Wraps a Kotlin lambda as a LiveData Observer and hands each onChanged value to it. Equality and
 * hashing use the wrapped function, so two adapters around the same lambda compare equal.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentObserverAdapter<T>(
  private val function: (T) -> Unit
) : Observer<T>,
    FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = function

  public override fun onChanged(p0: T): Unit = function.invoke(p0)

  public override fun equals(other: Any?): Boolean  = if ((other !is Observer<*> || other !is
        FunctionAdapter)) false else functionDelegate == other.functionDelegate

  public override fun hashCode(): Int  = functionDelegate.hashCode()
}
