/*
 * Adapts typed inflate and bind callbacks to an untyped shared view holder, so callers supply only
 * binding code while ListAdapter handles diffing.
 */
package com.zensazo.etopaz.common.util.generic_recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * One adapter serves any row binding B and item type T. Diffing defaults to GenericDiffCallback.
 */
class RecyclerListAdapter<B : ViewBinding, T : Any> constructor(
    private val onInflate: (inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean) -> B,
    private val onBind: (binding: B, model: T, position: Int) -> Unit,
    diffUtil: DiffUtil.ItemCallback<T> = GenericDiffCallback(),
) : ListAdapter<T, RecyclerViewHolder>(
    diffUtil
) {

    /**
     * The holder keeps untyped callbacks, and the casts restore B and T; they hold because this
     * adapter's onInflate builds every binding and its list holds only T items.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerViewHolder = RecyclerViewHolder.create(parent, onInflate) { binding, model, position ->
        @Suppress("UNCHECKED_CAST")
        onBind(binding as B, model as T, position)
    }

    /**
     * Binding goes through the holder, which adds its own adapter position when calling onBind.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
