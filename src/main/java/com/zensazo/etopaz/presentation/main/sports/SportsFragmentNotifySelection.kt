/*
 * Rebinds each given adapter position with an update_selection payload.
 */
package com.zensazo.etopaz.presentation.main.sports

fun SportsFragment.notifySelectionChanged(takedIndices: List<Int>) {
    takedIndices.forEach {
        listAdapter.notifyItemChanged(it, "update_selection")
    }
}
