/*
 * Adapts a function into a LiveData observer that forwards every changed value.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.Observer

class SportsObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
