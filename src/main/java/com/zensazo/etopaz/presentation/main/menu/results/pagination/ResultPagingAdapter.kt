/*
 * Feeds paged ResultDto items into a RecyclerView; every holder it creates gets the adapter's
 * halfType, and binding passes the item at that position, which may be null.
 */
package com.zensazo.etopaz.presentation.main.menu.results.pagination

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto

class ResultPagingAdapter(val halfType: String) :
    PagingDataAdapter<ResultDto, ResultViewHolder>(ResultDiffUtil()) {
    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder.from(parent, halfType)
    }
}
