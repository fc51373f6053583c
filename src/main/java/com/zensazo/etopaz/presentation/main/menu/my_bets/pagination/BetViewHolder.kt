/*
 * Holds the view binding for one bet ticket row and connects it to the callbacks supplied by the
 * adapter. from inflates the row layout and builds the holder. bind passes the ticket to the
 * shared bindData helper, along with an expanded flag that the owner looks up by position. It then
 * sets the info, action and expand click listeners, replacing the ones from the previously bound
 * ticket.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.pagination

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.ListItemMyBetBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.BetScreenType
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.bindData

class BetViewHolder(
    private val binding: ListItemMyBetBinding,
    val betScreenType: BetScreenType,
    val ticketSubStatuses: List<StaticDto>,
    val isExpanded: (absolutePos: Int) -> Boolean,
    val onClickListener: (absolutePos: Int) -> Unit,
    val onInfoClickListener: (id: Long) -> Unit,
    val onActionButtonClickListener: (bet: BetHistoryTicketDto) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BetHistoryTicketDto?) {
        // A null item is a placeholder that has not loaded yet, and nothing is bound for it.
        if (item != null) {
            val data = item
            // The expanded state is not stored here. It is asked for by absolute position at each
            // bind, so a recycled row takes the state of its new position.
            binding.bindData(
                screenType = betScreenType,
                bet = data,
                ticketSubStatuses = ticketSubStatuses,
                isExpanded = isExpanded(absoluteAdapterPosition)
            )
            binding.imageViewInfo.setOnClickListener {
                // The lambda captures this ticket, so the click reports the id of the ticket that
                // was bound.
                onInfoClickListener(data.id)
            }
            binding.buttonActionBet.setOnClickListener {
                // Tickets with bonus type FREE_BET or RISK_FREE_BET ignore taps on the action
                // button.
                if (data.bonusType != "FREE_BET" && data.bonusType != "RISK_FREE_BET")
                    onActionButtonClickListener(data)
            }
            // The dropdown icon and the whole row report the same toggle. The position is read
            // when the click happens, so it stays correct if the row has moved since binding.
            arrayOf(binding.imageViewDropDown, binding.root).forEach {
                it.setOnClickListener {
                    onClickListener(absoluteAdapterPosition)
                }
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            betScreenType: BetScreenType,
            ticketSubStatuses: List<StaticDto>,
            isExpanded: (absolutePos: Int) -> Boolean,
            onClickListener: (absolutePos: Int) -> Unit,
            onInfoClickListener: (id: Long) -> Unit,
            onActionButtonClickListener: (bet: BetHistoryTicketDto) -> Unit
        ): BetViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches holder views itself.
            val dataBinding = ListItemMyBetBinding.inflate(
                inflater, parent, false
            )
            return BetViewHolder(
                binding = dataBinding,
                betScreenType = betScreenType,
                ticketSubStatuses = ticketSubStatuses,
                isExpanded = isExpanded,
                onClickListener = onClickListener,
                onActionButtonClickListener = onActionButtonClickListener,
                onInfoClickListener = onInfoClickListener
            )
        }
    }
}
