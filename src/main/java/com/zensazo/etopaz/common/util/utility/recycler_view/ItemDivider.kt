/*
 * Draws thin dividers between RecyclerView rows. getItemOffsets reserves the gap below a row, and
 * onDraw paints into that gap, so both apply the same last-row rule.
 */
package com.zensazo.etopaz.common.util.utility.recycler_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * A line of [dividerColor], [dividerThickness] pixels high (1dp unless given), under every row
 * but the last.
 */
class ItemDivider(
    context: Context,
    dividerColor: Int,
    private val dividerThickness: Float = context.resources.displayMetrics.density,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            // Rounds up so the whole line fits; at density 2.75 the default thickness reserves 3
            // px.
            outRect.bottom = ceil(dividerThickness).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The last row has no gap reserved, so nothing is drawn under it.
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            // The line fills the gap below the child and spans the list's width inside its
            // horizontal padding.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + dividerThickness, paint)
        }
    }
}
