/*
 * Renders one row of the paged bet list by looking up the ticket at the given index and handing it
 * to OpenBetsItem. A click on that item passes the ticket number to getCashOutAmountClick and then
 * opens the dialog through the shared dialogVisibility state.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.paging.compose.LazyPagingItems
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto

class OpenBetsItemContent(
    private val betList: LazyPagingItems<BetHistoryTicketDto>,
    private val getCashOutAmountClick: (String) -> Unit,
    private val dialogVisibility: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // A null entry, such as a placeholder that has not loaded yet, renders nothing for this
        // row.
        val item = betList[index] ?: return
        // The click handler is remembered and only rebuilt when getCashOutAmountClick changes.
        val onClick = composer.cache(composer.changed(getCashOutAmountClick)) {
            { ticketNumber: String ->
                getCashOutAmountClick(ticketNumber)
                dialogVisibility.value = true
            }
        }
        OpenBetsItem(item = item, onClick = onClick)
    }
}
