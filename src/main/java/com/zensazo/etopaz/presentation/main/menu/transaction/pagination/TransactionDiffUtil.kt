package com.zensazo.etopaz.presentation.main.menu.transaction.pagination

import androidx.recyclerview.widget.DiffUtil
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse

/**
 * Diffs transaction history rows: same item by transactionId, same contents by data-class equality.
 */
class TransactionDiffUtil : DiffUtil.ItemCallback<OrderHistoryResponse>() {
    override fun areItemsTheSame(oldItem: OrderHistoryResponse, newItem: OrderHistoryResponse): Boolean =
        oldItem.transactionId == newItem.transactionId

    override fun areContentsTheSame(oldItem: OrderHistoryResponse, newItem: OrderHistoryResponse): Boolean =
        oldItem == newItem
}
