/*
 * Wraps any ViewBinding and forwards binding to a callback, so one holder class serves every row
 * layout of the generic adapter.
 */
package com.zensazo.etopaz.common.util.generic_recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class RecyclerViewHolder constructor(
    private val binding: ViewBinding,
    private val onBind: (binding: ViewBinding, model: Any, position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The position is read at bind time, not stored at creation, because recycled holders move
     * between rows.
     */
    fun bind(data: Any) = onBind.invoke(binding, data, absoluteAdapterPosition)

    companion object {
        fun create(
            viewGroup: ViewGroup,
            onInflate: (inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean) -> ViewBinding,
            onBind: (binding: ViewBinding, model: Any, position: Int) -> Unit,
        ): RecyclerViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            // The parent is passed with attachToRoot false, so layout params resolve from the
            // parent while RecyclerView attaches the row itself.
            val binding = onInflate.invoke(inflater, viewGroup, false)
            return RecyclerViewHolder(binding, onBind)
        }
    }
}
