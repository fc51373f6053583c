/*
 * Shows a paged list of either deposit or withdraw transactions, with provider, date and, for
 * withdrawals only, payment status filters. The type comes from an int that newInstance stores in
 * the fragment's arguments. When the view is bound, bindHistory runs in a coroutine; observe and
 * setClickListeners then take the provider and status option lists, link the filter buttons to the
 * view model's filter state, and send the user's choices back to it. getTransactionHistory is
 * rerun whenever the network becomes available, and each run replaces the collection started by
 * the one before.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.common.base.BaseFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.enums.transaction.PaymentStatus
import com.zensazo.etopaz.common.enums.transaction.TransactionType
import com.zensazo.etopaz.common.enums.transaction.TransactionType.DEPOSIT
import com.zensazo.etopaz.common.enums.transaction.TransactionType.WITHDRAW
import com.zensazo.etopaz.common.extension.isNotNull
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.generateOptionsAndSetOnClickListener
import com.zensazo.etopaz.presentation.main.menu.transaction.pagination.TransactionPagingAdapter
import com.zensazo.etopaz.presentation.util.enums.Providers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The annotation's argument names BaseFragment as the real superclass, which the fragment reaches
 * through Hilt_HistoryFragment, the class that performs the injection.
 */
@AndroidEntryPoint(BaseFragment::class)
class HistoryFragment : Hilt_HistoryFragment<FragmentTransactionHistoryBinding>() {

    /**
     * Hilt fills this when the fragment attaches, so it cannot be read before then.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Read lazily on first use, so newInstance must have set the arguments by then; with no
     * arguments, -1 is passed to TransactionType.valueOf.
     */
    private val transactionType: TransactionType by lazy {
        TransactionType.valueOf(arguments?.getInt("transaction type") ?: -1)
    }
    private val viewModel by viewModels<TransactionHistoryViewModel>()
    lateinit var pagingAdapter: TransactionPagingAdapter

    override val onInflate: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentTransactionHistoryBinding
        get() = FragmentTransactionHistoryBinding::inflate


    /**
     * Runs with the binding as receiver whenever the base class binds the view. Turning off
     * parent-hierarchy animation keeps layout changes on this screen from animating the views
     * above it. The status filter button and icon are shown only for withdrawals, because only
     * withdraw history has a status filter in the view model.
     */
    override val onBind: FragmentTransactionHistoryBinding.() -> Unit
        get() = {
            root.layoutTransition.setAnimateParentHierarchy(false)
            val binding = this
            viewLifecycleOwner.lifecycleScope.launch {
                // Filter options come from the cached static data
                // Observers and click listeners are only set up after static data loads. They keep
                // this snapshot of the provider and status lists, so an id missing from it shows a
                // null label.
                // An empty list makes every selectedIndex lookup below return -1.
                // bindHistory reads them, builds the list's adapter and starts the history first.
                bindHistory(this@HistoryFragment, binding)
            }
            arrayOf(
                buttonStatusFilter,
                imageViewStatusFilter
            ).forEach { it.isVisibleOrGone(transactionType == WITHDRAW) }
        }


    override fun FragmentTransactionHistoryBinding.runWhenNetworkAvailable() {
        getTransactionHistory()
    }

    /**
     * Holds the single active history collection so that a new request can stop the old one.
     */
    private var transactionsJob: Job? = null

    internal fun getTransactionHistory() {
        // Cancelling first keeps two collectors from submitting into the same list; a second
        // network-available callback, for example, replaces the deposit stream rather than
        // doubling it.
        transactionsJob?.cancel()
        transactionsJob = if (transactionType == DEPOSIT) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle stops collecting when the fragment drops below STARTED and
                // starts again when it returns, and collectLatest drops an unfinished submit once
                // a newer value arrives.
                viewModel.getDepositTransactions()
                    .flowWithLifecycle(lifecycle)
                    .collectLatest { submitDepositHistory(it) }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getWithdrawTransactions()
                    .flowWithLifecycle(lifecycle)
                    .collectLatest { submitWithdrawHistory(it) }
            }
        }
    }

    internal fun observe(
        binding: FragmentTransactionHistoryBinding,
        providerOptions: List<StaticDto>,
        paymentOptions: List<StaticDto>
    ) {
        binding.run {
            if (transactionType == WITHDRAW) {
                // Each collector gets its own coroutine because collect returns only when its flow
                // ends, so one coroutine would never reach the later collectors; all of them stop
                // with the view's lifecycle scope.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.withdrawDateFilter
                        .collect { buttonDateFilter.text = getString(it.text) }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    collectProviderButtons(viewModel.withdrawProviderId, binding, providerOptions)
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    collectPaymentButtons(viewModel.withdrawStatusId, binding, paymentOptions)
                }
            } else {
                // Deposits have no status filter, so only the date and the provider are watched.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.depositDateFilter
                        .collect { buttonDateFilter.text = getString(it.text) }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    collectProviderButtons(viewModel.depositProviderId, binding, providerOptions)
                }
            }
        }
    }

    internal fun setClickListeners(
        binding: FragmentTransactionHistoryBinding,
        providerOptions: List<StaticDto>,
        paymentOptions: List<StaticDto>
    ) {
        binding.apply {
            // The menu lists every Providers value, but the selected index is found by matching
            // the current provider id against providerOptions; a null id or an id that is not in
            // the list gives -1.
            generateOptionsAndSetOnClickListener(
                values = Providers.values().toList(),
                getString = { it.label },
                onClick = {
                    if (transactionType == WITHDRAW) {
                        viewModel.onWithdrawProviderFilterChange(it.id)
                    } else {
                        viewModel.onDepositProviderFilterChange(it.id)
                    }
                },
                button = buttonProviderFilter,
                imageView = imageViewProviderFilter,
                selectedOptionIndex = {
                    providerOptions.indexOfFirst {
                        // Example: a withdraw provider id of 5 with providerOptions ids [3, 5]
                        // gives index 1.
                        if (transactionType == WITHDRAW) {
                            it.id == viewModel.withdrawProviderId.value
                        } else {
                            it.id == viewModel.depositProviderId.value
                        }
                    }
                }
            )
            // Status filtering exists only for withdrawals, so this menu always reads and writes
            // withdraw state.
            generateOptionsAndSetOnClickListener(
                values = PaymentStatus.values().toList(),
                getString = { context!!.getString(it.statusName) },
                onClick = { viewModel.onWithdrawStatusFilterChange(it.id) },
                button = buttonStatusFilter,
                imageView = imageViewStatusFilter,
                selectedOptionIndex = { paymentOptions.indexOfFirst { it.id == viewModel.withdrawStatusId.value } }
            )
            // No icon is passed for the date filter. indexOf returns -1 if the current value is
            // not one of dateOptions.
            generateOptionsAndSetOnClickListener(
                values = TimeType.dateOptions,
                getString = { getString(it.text) },
                onClick = {
                    if (transactionType == WITHDRAW) {
                        println("Withdraw date filter clicked: $it ${it.ordinal}")
                        viewModel.onWithdrawDateFilterChange(it)
                    } else {
                        viewModel.onDepositDateFilterChange(it)
                    }
                },
                button = buttonDateFilter,
                selectedOptionIndex = {
                    if (transactionType == WITHDRAW) {
                        TimeType.dateOptions.indexOf(viewModel.withdrawDateFilter.value)
                    } else {
                        TimeType.dateOptions.indexOf(viewModel.depositDateFilter.value)
                    }
                }
            )
            // These icon listeners are set after the helper calls, and a view keeps only its last
            // click listener, so they decide what tapping an icon does. If a filter is active, the
            // tap clears it by passing null; if none is set, it opens the option list through the
            // button.
            imageViewStatusFilter.setOnClickListener {
                // The type is not checked here because this icon is visible only for withdrawals.
                if (viewModel.withdrawStatusId.value.isNotNull()) {
                    viewModel.onWithdrawStatusFilterChange(null)
                } else {
                    buttonStatusFilter.performClick()
                }
            }
            imageViewProviderFilter.setOnClickListener {
                if (transactionType == WITHDRAW) {
                    if (viewModel.withdrawProviderId.value != null) {
                        viewModel.onWithdrawProviderFilterChange(null)
                    } else {
                        buttonProviderFilter.performClick()
                    }
                } else {
                    if (viewModel.depositProviderId.value != null) {
                        viewModel.onDepositProviderFilterChange(null)
                    } else {
                        buttonProviderFilter.performClick()
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Stores type.value under the same "transaction type" key that the lazy transactionType
         * property reads back.
         */
        fun newInstance(type: TransactionType) = HistoryFragment().apply {
            val bundle = Bundle()
            bundle.putInt("transaction type", type.value)
            this.arguments = bundle
        }
    }

}
