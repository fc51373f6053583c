/*
 * Extends the generic list adapter with one remembered selection, redrawing only the rows that
 * lose or gain it when the selection changes.
 */
package com.zensazo.etopaz.common.util.generic_recycler_view.single_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zensazo.etopaz.common.util.generic_recycler_view.GenericDiffCallback

class RecyclerListSingleSelectionAdapter constructor(
    private val onInflate: (inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean) -> ViewBinding,
    private val onBind: (binding: ViewBinding, data: Any, position: Int, isSelected: Boolean) -> Unit,
) : ListAdapter<Any, RecyclerSingleSelectionViewHolder>(
    GenericDiffCallback()
) {
    /**
     * A null value means nothing is selected yet; the stored item persists across list
     * submissions.
     */
    private var selectedItem: Any? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerSingleSelectionViewHolder =
        RecyclerSingleSelectionViewHolder.create(parent, onInflate, onBind)

    override fun onBindViewHolder(holder: RecyclerSingleSelectionViewHolder, position: Int) {
        val item = getItem(position)
        // Selection uses equals, so every item equal to the selected one renders as selected.
        holder.bind(item, item == selectedItem)
    }

    /**
     * The old index is found before overwriting, so both rows redraw: selecting C after A in [A,
     * B, C] notifies rows 0 and 2. An item missing from currentList is stored but highlights no
     * row.
     */
    fun selectItem(item: Any) {
        val previousSelectedItemIndex = currentList.indexOf(selectedItem)
        selectedItem = item
        if (previousSelectedItemIndex != -1) {
            notifyItemChanged(previousSelectedItemIndex)
        }
        val currentSelectedItemIndex = currentList.indexOf(selectedItem)
        if (currentSelectedItemIndex != -1) {
            notifyItemChanged(currentSelectedItemIndex)
        }
    }
}
