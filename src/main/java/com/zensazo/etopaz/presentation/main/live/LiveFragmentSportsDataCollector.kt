/*
 * Submits every sports list the view model emits to sportTypeAdapter.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.collectLatest

suspend fun LiveFragment.collectSportsData(model : LiveViewModel) {
    model.sportsData.collectLatest {
        sportTypeAdapter.submitList(it)
    }
}
