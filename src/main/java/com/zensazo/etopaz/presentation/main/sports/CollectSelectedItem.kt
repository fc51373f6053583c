/*
 * Feeds selected sports, categories, tournaments, strings or time types from a flow into the
 * sports filter bottom sheet, keeping its single-selection list and one filter row in step with
 * the latest value. Every emission is turned into display text and passed to
 * configureSelectedFilter. The call suspends until the flow completes or the calling coroutine is
 * cancelled, so it belongs in a coroutine launched from the fragment.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.flowWithLifecycle

import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.util.generic_recycler_view.single_selection.RecyclerListSingleSelectionAdapter
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.databinding.FragmentSportsFilterBottomSheetDialogBinding
import com.zensazo.etopaz.presentation.main.menu.results.filter.configureSelectedFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the selected filter item while the view lifecycle is started,
 * selects it in the list and shows its name in the filter row.
 */
suspend fun Flow<*>.collectSelectedItem(
    fragment: SportsFilterBottomSheetDialogFragment,
    recyclerAdapter: RecyclerListSingleSelectionAdapter,
    binding: FragmentSportsFilterBottomSheetDialogBinding,
    view: TextView,
    defaultStringRes: String,
    defaultStringRes2: Int,
    imageView: ImageView
) {
    // flowWithLifecycle stops collecting when the view lifecycle falls below started and
    // resubscribes when it returns. collectLatest cancels an unfinished handler once a newer value
    // arrives.
    flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collectLatest {
            // A null emission skips selection but still reaches the text mapping below, where it
            // becomes an empty string.
            it?.let { item -> recyclerAdapter.selectItem(item) }
            // A CategoryDto with a null name falls back to defaultStringRes. A TimeType holds a
            // string resource, which is resolved through the fragment. Any other type yields an
            // empty string.
            val text = when (it) {
                is SportDto -> it.name
                is CategoryDto -> it.name ?: defaultStringRes
                is TournamentDto -> it.name
                is String -> it
                is TimeType -> fragment.getString(it.text)
                else -> ""
            }
            // This runs once for every emitted value, including null, so the row is updated even
            // when nothing is selected.
            binding.configureSelectedFilter(
                view, text, defaultStringRes2, imageView
            )
        }
}
