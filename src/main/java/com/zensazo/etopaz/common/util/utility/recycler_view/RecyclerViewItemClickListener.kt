/*
 * Wraps a click callback so that onItemClick passes each item to it.
 */
package com.zensazo.etopaz.common.util.utility.recycler_view

data class RecyclerViewItemClickListener(private val itemClick: (Any) -> Unit) {

    fun onItemClick(item: Any) {
        itemClick(item)
    }

}
