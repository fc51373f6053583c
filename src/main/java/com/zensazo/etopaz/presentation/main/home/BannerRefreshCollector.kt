/*
 * Redraws the home fragment's whole banner list on every emitted home state, without reading that
 * state's contents.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector

class BannerRefreshCollector(private val fragment: HomeFragment) : 
    FlowCollector<LiveViewModel.HomeState> {
    override suspend fun emit(value: LiveViewModel.HomeState) {
        fragment.bannerAdapter.notifyDataSetChanged()
    }
}
