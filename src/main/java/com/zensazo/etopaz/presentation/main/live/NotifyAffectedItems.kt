/*
 * Notifies the adapter of each given position; empty input notifies nothing.
 */
package com.zensazo.etopaz.presentation.main.live

private suspend fun LiveFragment.notifyAffectedItems(affectedIndices: List<Int>){
    affectedIndices.forEach { index ->
        listAdapter.notifyItemChanged(index)
    }
}
