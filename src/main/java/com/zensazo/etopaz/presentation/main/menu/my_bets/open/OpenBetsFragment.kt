/*
 * Shows the user's open bets as a paged list with date and amount filters, cash-out and ticket
 * cancellation. initViews builds the paging adapter, whose callbacks send row toggles, info taps
 * and action buttons to the view model, and then starts loading. observeValues reacts to view
 * model state: it redraws toggled rows, relabels the filter buttons and opens or updates the
 * cash-out dialog. Setup, pull-to-refresh and a returning network all reload through getOpenBets.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.open

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bet.AmountType
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.databinding.FragmentOpenBetsBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.BetScreenType
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.generateOptionsAndSetOnClickListener
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.handleButtonTextAndImageView
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.setButtonTextEnabledColor
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.showCancelTicketDialog
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.showCashOutDialog
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.showConfirmDialog
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.showTicketIdDialog
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel.CashOutCancelTicketDialogFragment
import com.zensazo.etopaz.presentation.main.menu.my_bets.pagination.BetPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class OpenBetsFragment : Hilt_OpenBetsFragment<FragmentOpenBetsBinding>(){

    /**
     * Scoped to the activity, so the expanded rows, filters and cash-out state outlive this
     * fragment's view while the activity lives.
     */
    private val viewModel : OpenBetsViewModel by activityViewModels()
    /**
     * Assigned in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var pagingAdapter : BetPagingAdapter
    /**
     * Holds the running collector so that getOpenBets can cancel it before starting a new one.
     */
    private var openBetsJob : Job? = null

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOpenBetsBinding
        get() = FragmentOpenBetsBinding::inflate

    override val onBind: (FragmentOpenBetsBinding) -> Unit
        get() = { binding ->
            binding.root.layoutTransition.setAnimateParentHierarchy(false)
        }

    override fun FragmentOpenBetsBinding.initViews() {
        // isExpanded treats a null expanded set as collapsed, so rows start closed until the view
        // model records them.
        pagingAdapter = BetPagingAdapter(
            betScreenType = BetScreenType.OPEN_BETS,
            ticketSubStatuses = listOf(),
            isExpanded = { itemIndex -> viewModel.expandedBetsIndex.value?.contains(itemIndex) == true},
            onClickListener = { itemIndex -> viewModel.onBetExpandedStatusChange(itemIndex)},
            onInfoClickListener = { ticketId -> showTicketIdDialog(ticketId = ticketId)},
            onActionButtonClickListener = { betItem ->
                if(betItem.cashOutAvailability == true){
                    // The amount arrives later through cashOutAmount, whose observer in
                    // observeValues opens or updates the dialog.
                    viewModel.cashOutTicketGetCashOutAmount(ticketNumber = betItem.code.toString())
                }else{
                    // Reached when cashOutAvailability is false or null.
                    showCancelTicketDialog(
                        betCode = betItem.code.toString(),
                        pagingAdapter = pagingAdapter,
                    )
                }
            }
        )
        // Loading and error states are wired before the adapter is attached to the list.
        binding.configureUIStateForPagination(pagingAdapter = pagingAdapter)
        binding.recyclerView.adapter = pagingAdapter
        getOpenBets()
    }

    private fun getOpenBets(){
        openBetsJob?.cancel()
        openBetsJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a new PagingData arrives. Each
            // call replaces the previous collector in the view's lifecycle scope.
            viewModel.getBetHistoryFlow().collectLatest {
                pagingAdapter.submitData(it)
            }
        }
    }

    override fun FragmentOpenBetsBinding.observeValues() {
        // The swipe-refresh listener is set here rather than in setListeners.
        configureRefreshLogic()
        // Only the last toggled row is redrawn, so its expanded state is read again through
        // isExpanded.
        viewModel.lastlyExpandedBetIndex.observe(viewLifecycleOwner, Observer {
            pagingAdapter.notifyItemChanged(it)})

        viewLifecycleOwner.lifecycleScope.launch{
            // flowWithLifecycle pauses collection while the view is below STARTED, and
            // collectLatest drops an unfinished label update when a newer filter arrives.
            viewModel.dateFilter.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                val buttonText = getString(it.text)
                setButtonTextEnabledColor(binding.buttonDateFilter, buttonText)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountFilter.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                // A null amount filter means no amount is selected, so the default label is shown.
                val buttonText = getString(it?.text ?: R.string.text_amount_without_2_dots)
                handleButtonTextAndImageView(
                    data = it,
                    button = binding.buttonAmountFilter,
                    imageView = binding.imageViewAmountFilter,
                    text = buttonText,
                    defaultText = R.string.text_amount_without_2_dots
                )
            }
        }

        // The pair's second value is cast to CashOutAmountResponse, so any other type throws
        // ClassCastException. The dialog is found by tag in the activity's fragment manager, so a
        // repeated amount refreshes the open dialog instead of stacking a second one.
        viewModel.cashOutAmount.observe(viewLifecycleOwner) { ticketNumberAndCashOutAmount ->
            val existingDialog = requireActivity()
                .supportFragmentManager
                .findFragmentByTag("CashOutCancelTicketDialog")
                    as? CashOutCancelTicketDialogFragment

            if(existingDialog == null){
                showCashOutDialog(ticketNumberAndCashOutAmount = ticketNumberAndCashOutAmount){
                    showConfirmDialog(
                        ticketNumberAndCashOutAmount = ticketNumberAndCashOutAmount,
                        pagingAdapter = pagingAdapter)
                }
            }else{
                // A dialog is already shown: only refresh its amount
                val cashOutAmount = (ticketNumberAndCashOutAmount.second as CashOutAmountResponse).cashOutAmount
                // A null amount is shown as 0.0.
                existingDialog.updateCashOutAmount(newAmount = cashOutAmount ?: 0.0)
            }
        }
    }

    private fun configureRefreshLogic(){
        binding.betHistoryRefreshLayout.setOnRefreshListener {
            getOpenBets()
            // The spinner stops right after the new collector starts, so it does not wait for the
            // data to load.
            binding.betHistoryRefreshLayout.isRefreshing = false
        }
    }

    override fun FragmentOpenBetsBinding.setListeners() {
        // selectedOptionIndex reads the filter each time the menu opens. indexOf returns -1 when
        // the value is not among dateOptions.
        generateOptionsAndSetOnClickListener(
            TimeType.dateOptions,
            getString = { getString(it.text) },
            onClick = { viewModel.onDateFilterChange(it) },
            button = binding.buttonDateFilter,
            imageView = binding.imageViewDateFilter,
            selectedOptionIndex = { TimeType.dateOptions.indexOf(viewModel.dateFilter.value) }
        )

        // No image view is passed here, because the amount icon gets its own listener below. With
        // no amount filter, indexOf(null) gives -1, so no option is marked.
        generateOptionsAndSetOnClickListener(
            AmountType.values().toList(),
            getString = { getString(it.text) },
            onClick = { viewModel.onAmountFilterChange(it) },
            button = binding.buttonAmountFilter,
            selectedOptionIndex = { AmountType.values().indexOf(viewModel.amountFilter.value) }
        )

        binding.imageViewAmountFilter.setOnClickListener {
            // The icon clears an active amount filter; with none set, it opens the same menu as
            // the button.
            if(viewModel.amountFilter.value != null){
                viewModel.onAmountFilterChange(null)
            }else{
                binding.buttonAmountFilter.performClick()
            }
        }
    }

    override fun FragmentOpenBetsBinding.runWhenNetworkAvailable() {
        // Restarts loading after connectivity returns, replacing any earlier collector.
        getOpenBets()
    }
}
