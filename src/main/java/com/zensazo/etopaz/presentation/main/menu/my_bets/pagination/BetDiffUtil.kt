package com.zensazo.etopaz.presentation.main.menu.my_bets.pagination

import androidx.recyclerview.widget.DiffUtil
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto

/**
 * Diffs bet history tickets: same item by id, same contents by data-class equality.
 */
class BetDiffUtil : DiffUtil.ItemCallback<BetHistoryTicketDto>() {
    override fun areItemsTheSame(oldItem: BetHistoryTicketDto, newItem: BetHistoryTicketDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BetHistoryTicketDto, newItem: BetHistoryTicketDto): Boolean =
        oldItem == newItem
}
