/*
 * Collects a flow on the fragment's view lifecycle. Collection restarts on each STARTED and stops
 * on STOP, and ends when the view is destroyed.
 */
package com.zensazo.etopaz.common.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow while the fragment's view is started.
 */
fun <T> Fragment.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    // viewLifecycleOwner throws before onCreateView, so call this only once the view exists.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}
