/*
 * Keeps the sort label in step with the view model's sort id, and suspends for as long as that
 * collection runs.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.enums.EventSortType
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import kotlinx.coroutines.flow.collectLatest

class SortLabelCollector(
    private val viewModel: LiveViewModel,
    private val binding: FragmentLiveBinding,
    private val fragment: LiveFragment
) {
    suspend fun collectSortLabel() {
        viewModel.sortId.collectLatest { sortId ->
            val sortName = fragment.context?.let { context ->
                val sortType = EventSortType.values().find { it.id == sortId.toString() }
                // A sort id that matches no EventSortType falls back to the sort-by-league title.
                context.getString(sortType?.title ?: R.string.text_sort_by_league)
            }
            // Without an attached context, sortName is null and the label text is set to null.
            binding.textViewSortByTime.text = sortName
        }
    }
}
