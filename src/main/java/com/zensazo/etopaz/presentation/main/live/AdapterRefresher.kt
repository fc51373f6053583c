/*
 * Redraws the whole live list on every emitted map; the map's contents are never read.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.FlowCollector

class AdapterRefresher(private val fragment: LiveFragment) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        fragment.listAdapter.notifyDataSetChanged()
    }
}
