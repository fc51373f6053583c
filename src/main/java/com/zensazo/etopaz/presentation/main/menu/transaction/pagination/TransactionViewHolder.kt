/*
 * Row holder that writes one OrderHistoryResponse into the transaction list item: id, amount,
 * date, provider label and status. The provider label and status text are resolved by id from the
 * newProviders and newPayments lists, and the status styling comes from PaymentStatus.getById. The
 * companion factory inflates the row layout without attaching it.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction.pagination

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.transaction.PaymentStatus
import com.zensazo.etopaz.common.extension.makeFirstCharUpperCase
import com.zensazo.etopaz.common.extension.configureTransactionStatus
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.ListItemTransactionBinding
import com.zensazo.etopaz.presentation.util.enums.Providers
import java.util.Locale

class TransactionViewHolder(
    private val binding: ListItemTransactionBinding,
    private val providers: List<StaticDto>? = null,
    private val payments: List<StaticDto>? = null,
    private val newPayments: List<PaymentStatus>,
    private val newProviders: List<Providers>
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: OrderHistoryResponse?) {
        // A null item, such as a paging placeholder, leaves every view unchanged.
        item?.let {
            binding.textViewTransactionId.text = binding.root.context.getString(
                R.string.text_id_transaction,
                it.transactionId
            )
            // Locale.US keeps a dot as the decimal separator on any device, so 12.5 is shown as
            // "12.50" inside the currency string.
            binding.textViewTransactionAmount.text =
                binding.root.context.getString(
                    R.string.text_azn,
                    String.format(Locale.US, "%.2f", it.amount)
                )

            // A null createdDate sets the date text to null. Otherwise the formatted date gets a
            // capital first letter, so a lowercase month name still starts with a capital.
            binding.textViewTransactionDate.text = it.createdDate?.let {
                convertTimestampToFormattedDate(
                    it,
                    "MMMM dd, HH:mm"
                )
            }?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

            val list = newProviders
            // The first provider with the same id wins; no match leaves the provider text null.
            val foundProvider = list.find {
                (it.id == item.provider)
            }

            binding.textViewTransactionProvider.text = foundProvider?.label?.makeFirstCharUpperCase()?.replace("_", "-")

            // An id that getById cannot resolve skips the status styling.
            PaymentStatus.getById(it.status)?.let {
                binding.textViewTransactionStatus.configureTransactionStatus(
                    it
                )
            }
            // Status text comes separately from newPayments; if the id is not in that list, the
            // view keeps its current text.
            val foundStatus = newPayments.find {
                (it.id == item.status)
            }
            if (foundStatus != null) {
                binding.textViewTransactionStatus.text = itemView.context.getString(foundStatus.statusName)
            }

        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            providers: List<StaticDto>?,
            payments: List<StaticDto>?,
            newPaymentStatus: List<PaymentStatus>,
            newProviders: List<Providers>
        ): TransactionViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ListItemTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TransactionViewHolder(binding, providers, payments, newPaymentStatus, newProviders)
        }
    }

}
