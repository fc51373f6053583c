/*
 * Shows paged bet-history tickets in a RecyclerView, using BetDiffUtil to diff successive pages.
 * Every holder it creates receives the same screen type, sub-status list and callbacks, so row
 * state and click handling stay with whoever builds the adapter.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.pagination

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.BetScreenType

class BetPagingAdapter(
    val betScreenType: BetScreenType,
    val ticketSubStatuses: List<StaticDto>,
    val isExpanded: (absolutePos: Int) -> Boolean,
    val onClickListener: (absolutePos: Int) -> Unit,
    val onInfoClickListener: (id: Long) -> Unit,
    val onActionButtonClickListener: (bet: BetHistoryTicketDto) -> Unit
) : PagingDataAdapter<BetHistoryTicketDto, BetViewHolder>(BetDiffUtil()) {

    override fun onBindViewHolder(holder: BetViewHolder, position: Int) {
        // getItem can return null for a position whose page has not loaded yet, and
        // BetViewHolder.bind skips that case.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetViewHolder {
        return BetViewHolder.from(
            parent = parent,
            betScreenType = betScreenType,
            ticketSubStatuses = ticketSubStatuses,
            isExpanded = isExpanded,
            onClickListener = onClickListener,
            onActionButtonClickListener = onActionButtonClickListener,
            onInfoClickListener = onInfoClickListener
        )
    }
}
