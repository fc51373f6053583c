/*
 * Wraps any ViewBinding for the single-selection adapter and passes each row's selection flag
 * along with the data to one bind callback.
 */
package com.zensazo.etopaz.common.util.generic_recycler_view.single_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class RecyclerSingleSelectionViewHolder constructor(
    private val binding: ViewBinding,
    private val onBind: (binding: ViewBinding, data: Any, position: Int, isSelected: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The caller decides isSelected, and the position is read when binding because a recycled
     * holder changes rows.
     */
    fun bind(data: Any, isSelected: Boolean) =
        onBind.invoke(binding, data, absoluteAdapterPosition, isSelected)

    companion object {
        fun create(
            viewGroup: ViewGroup,
            onInflate: (inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean) -> ViewBinding,
            onBind: (binding: ViewBinding, data: Any, position: Int, isSelected: Boolean) -> Unit,
        ): RecyclerSingleSelectionViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            // attachToRoot is false because RecyclerView attaches the row view itself, while the
            // parent still supplies the layout params.
            val binding = onInflate.invoke(inflater, viewGroup, false)
            return RecyclerSingleSelectionViewHolder(binding, onBind)
        }
    }
}
