package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.grid_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spaceSize] pixels on every side of each grid item.
 */
class MarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spaceSize, spaceSize, spaceSize, spaceSize)
    }
}
