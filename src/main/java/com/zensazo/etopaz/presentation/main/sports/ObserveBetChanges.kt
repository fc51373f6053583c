/*
 * Reacts to each bet change from the bet-slip handler by updating outright bet-slip state or by
 * redrawing the whole sports list.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun SportsFragment.observeBetChanges(model: LiveViewModel) {
    viewModel.betSlipHandler.betChanges
        .collectLatest {
            println("betchanges triggered: $it")

            if (model.state.value.isOutright) {
                println("state outright")
                updateOutrightBetSlipStateOptimized(it.first, it.second)
            } else {
                println("state sports")
                listAdapter.notifyDataSetChanged()
            }
        }
}
