package com.zensazo.etopaz.common.util.generic_recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * Items are typed Any, so one adapter serves any row binding, and onBind has to cast the model
 * itself. Diffing defaults to GenericDiffCallback.
 */
class RecyclerListAdapter constructor(
    private val onInflate: (inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean) -> ViewBinding,
    private val onBind: (binding: ViewBinding, model: Any, position: Int) -> Unit,
    diffUtil: DiffUtil.ItemCallback<Any> = GenericDiffCallback(),
) : ListAdapter<Any, RecyclerViewHolder>(
    diffUtil
) {

    /**
     * viewType is ignored, so every row is inflated by the same onInflate.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerViewHolder = RecyclerViewHolder.create(parent, onInflate, onBind)

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
