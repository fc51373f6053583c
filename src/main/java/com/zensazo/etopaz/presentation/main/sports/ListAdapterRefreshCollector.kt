package com.zensazo.etopaz.presentation.main.sports

import kotlinx.coroutines.flow.FlowCollector

class ListAdapterRefreshCollector(
    private val fragment: SportsFragment
) : FlowCollector<Map<String, CalculateBetSlipAmount>> {

    override suspend fun emit(value: Map<String, CalculateBetSlipAmount>) {
        // The map is ignored; every emission redraws the whole list.
        fragment.listAdapter.notifyDataSetChanged()
    }
}
