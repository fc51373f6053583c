/*
 * Sets the sort-by label from the sort type whose string id equals the given number, or else the
 * sort-by-league text.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.enums.EventSortType
import com.zensazo.etopaz.databinding.FragmentSportsBinding

class SortByTextUpdater(
    private val binding: FragmentSportsBinding,
    private val fragment: SportsFragment
) : (Int?) -> Unit {

    override fun invoke(data: Int?) {
        // A null input compares as the text "null"; with no context the label text becomes null.
        binding.textViewSortByTime.text = fragment.context?.let {
            it.getString(
                EventSortType.values().find { eventType ->
                    eventType.id == data.toString()
                }?.title ?: R.string.text_sort_by_league
            )
        }
    }
}
