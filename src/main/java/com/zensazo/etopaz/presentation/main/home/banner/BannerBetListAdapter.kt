/*
 * Lists a banner's betting markets, using GenericDiffCallback to compare rows. Arrow taps reach
 * onArrowClick with the current market count. bind is given a callback that rebinds every other
 * row.
 */
package com.zensazo.etopaz.presentation.main.home.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zensazo.etopaz.common.util.generic_recycler_view.GenericDiffCallback
import com.zensazo.etopaz.data.remote.dto.feed.banner.MarketResponse
import com.zensazo.etopaz.data.remote.dto.feed.banner.OutcomeResponse
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

class BannerBetListAdapter(
    val liveViewModel: LiveViewModel,
    val onArrowClick: (Boolean, Int) -> Unit,
    val onOutComeClicked: (
        outcome: OutcomeResponse, market: MarketResponse, isSelected: Boolean,
    ) -> Unit,
) :
    ListAdapter<MarketResponse, BannerBetViewholder>(GenericDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerBetViewholder {
        // Each holder forwards outcome taps unchanged and gets the shared LiveViewModel.
        return BannerBetViewholder.from(
            parent = parent,
            onArrowClick = {
                onArrowClick(it, currentList.size)
            },
            onOutcomeClicked = onOutComeClicked,
            liveViewModel
        )
    }

    override fun onBindViewHolder(holder: BannerBetViewholder, position: Int) {
        // Refresh every other row when this one is toggled
        holder.bind(getItem(position)) {
            // With three rows and position 1, rows 0 and 2 are notified, and the row at position
            // is skipped.
            for (number in 0 until itemCount) {
                if (number != position) {
                    notifyItemChanged(number)
                }
            }
        }
    }
}
