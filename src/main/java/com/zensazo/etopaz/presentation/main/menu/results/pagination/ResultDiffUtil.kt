package com.zensazo.etopaz.presentation.main.menu.results.pagination

import androidx.recyclerview.widget.DiffUtil
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto

/**
 * Diffs event results: same item by eventId, same contents by data-class equality.
 */
class ResultDiffUtil : DiffUtil.ItemCallback<ResultDto>() {
    override fun areItemsTheSame(oldItem: ResultDto, newItem: ResultDto): Boolean =
        oldItem.eventId == newItem.eventId

    override fun areContentsTheSame(oldItem: ResultDto, newItem: ResultDto): Boolean =
        oldItem == newItem
}
