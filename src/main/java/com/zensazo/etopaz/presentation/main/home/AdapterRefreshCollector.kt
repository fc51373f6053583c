/*
 * Redraws the home fragment's whole list adapter on every emitted map, ignoring the map's
 * contents.
 */
package com.zensazo.etopaz.presentation.main.home

import kotlinx.coroutines.flow.FlowCollector

class AdapterRefreshCollector(private val fragment: HomeFragment) :
    FlowCollector<Map<*, *>> {
    override suspend fun emit(map: Map<*, *>) {
        fragment.listAdapter.notifyDataSetChanged()
    }
}
