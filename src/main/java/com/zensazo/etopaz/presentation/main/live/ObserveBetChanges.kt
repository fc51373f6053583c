/*
 * Refreshes every list row whenever the bet slip handler emits a bet change.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.collectLatest

private suspend fun LiveFragment.observeBetChanges() {
    viewModel.betSlipHandler.betChanges.collectLatest {
        listAdapter.notifyDataSetChanged()
    }
}
