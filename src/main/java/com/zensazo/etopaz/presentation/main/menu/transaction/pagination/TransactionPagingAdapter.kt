/*
 * Paging adapter that shows OrderHistoryResponse pages, using TransactionDiffUtil to diff updates.
 * It builds each row holder through TransactionViewHolder.from with the lists given to its
 * constructor.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction.pagination

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.common.enums.transaction.PaymentStatus
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.presentation.util.enums.Providers

class TransactionPagingAdapter(
    private val providers: List<StaticDto>? = null,
    private val payments: List<StaticDto>? = null,
    private val newPayments: List<PaymentStatus>,
    private val newProviders: List<Providers>
) :
    PagingDataAdapter<OrderHistoryResponse, TransactionViewHolder>(TransactionDiffUtil()) {

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem can return null for a placeholder, and bind then writes nothing to the row.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder.from(parent, providers, payments, newPayments, newProviders)
    }

}
