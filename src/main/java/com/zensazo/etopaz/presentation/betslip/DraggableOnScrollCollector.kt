package com.zensazo.etopaz.presentation.betslip

import kotlinx.coroutines.flow.FlowCollector

class DraggableOnScrollCollector(private val fragment: BetSlipFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Lock sheet dragging once the list has scrolled past its first item
        if (value > 0) {
            // Only ever disables dragging; scrolling back to index 0 leaves it off.
            fragment.bottomSheetBehavior?.isDraggable = false
        }
    }
}
