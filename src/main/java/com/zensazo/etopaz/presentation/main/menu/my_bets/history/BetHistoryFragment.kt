/*
 * Shows a paged list of past bets with four filters (status, date, bonus type, amount) kept in
 * BetHistoryViewModel. On bind it reads ticket sub-statuses from DataStoreManager in a coroutine,
 * and only then builds the paging adapter, the status options and the pagination UI, and starts
 * loading; pagingAdapter is lateinit and assigned only inside that callback. observeValues mirrors
 * each filter value onto its button and icon, and setListeners wires the option pickers and the
 * icon behavior. getBetHistory is the single reload path, used on bind, on pull-to-refresh and
 * when the network returns.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.history

import com.zensazo.etopaz.common.base.BaseFragment

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.filter
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bet.AmountType
import com.zensazo.etopaz.common.enums.bet.BonusType
import com.zensazo.etopaz.common.enums.bet.TicketSubStatus
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.makeFirstCharUpperCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.databinding.FragmentBetHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.BetScreenType
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.generateOptionsAndSetOnClickListener
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.handleButtonTextAndImageView
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.showTicketIdDialog
import com.zensazo.etopaz.presentation.main.menu.my_bets.pagination.BetPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_BetHistoryFragment as a subclass of BaseFragment, and that generated base
 * performs the field injection of dataStoreManager.
 */
@AndroidEntryPoint(BaseFragment::class)
class BetHistoryFragment : Hilt_BetHistoryFragment<FragmentBetHistoryBinding>() {

    /**
     * Supplies the view-binding inflater that the base class uses to create binding.
     */
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBetHistoryBinding
        get() = FragmentBetHistoryBinding::inflate

    /**
     * Scoped to this fragment, so the filters and the expanded rows survive configuration changes
     * but not leaving the screen.
     */
    private val viewModel: BetHistoryViewModel by viewModels()

    /**
     * Empty until the data-store read finishes, so until then the status button shows its default
     * text and the status picker has no options.
     */
    private var ticketSubStatuses: List<StaticDto> = listOf()

    private lateinit var pagingAdapter: BetPagingAdapter

    /**
     * The one-shot listener added by the latest pull-to-refresh, kept so the next refresh or the
     * listener itself can remove it.
     */
    private var refreshLoadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * The running collection of the history flow, kept so a reload can cancel it and no two
     * collectors submit to the same adapter.
     */
    private var betHistoryJob: Job? = null


    /**
     * Disabling parent-hierarchy animation keeps layout transitions on the root from also
     * animating its ancestors when the filter views change.
     */
    override val onBind: FragmentBetHistoryBinding.() -> Unit
        get() = {
            root.layoutTransition.setAnimateParentHierarchy(false)

            getTicketSubStatusesOrEmptyList {
                // The "open" status is not offered as a history filter
                ticketSubStatuses = it?.filterNot { it.id == TicketSubStatus.OPEN.statusCode } ?: listOf()
                // isExpanded asks the view model's set of expanded item indexes for each row, and
                // a null set counts as collapsed.
                pagingAdapter = BetPagingAdapter(
                    betScreenType = BetScreenType.BET_HISTORY,
                    ticketSubStatuses = ticketSubStatuses,
                    isExpanded = { viewModel.expandedBetsIndex.value?.contains(it) ?: false },
                    onClickListener = { viewModel.onBetExpandedStatusChange(it) },
                    onInfoClickListener = { this@BetHistoryFragment.showTicketIdDialog(it) },
                    { }
                )

                // A status with no label gets an empty button text.
                val getBtnText: ((t: StaticDto) -> String) = {
                    it.label?.makeFirstCharUpperCase() ?: ""
                }
                // A status without an id falls back to the WON code, so selecting an option always
                // sets a non-null filter.
                val onItemClick: ((index: StaticDto) -> Unit) =  {
                    viewModel.onStatusFilterChange(it.id ?: TicketSubStatus.WON.statusCode)
                }

                // selectedOptionIndex gives -1 when no loaded status has the current id, for
                // example while betStatusId is null.
                this@BetHistoryFragment.generateOptionsAndSetOnClickListener(
                    values = ticketSubStatuses,
                    getString = getBtnText,
                    onClick = onItemClick,
                    button = buttonStatusFilter,
                    imageView = imageViewStatusFilter,
                    selectedOptionIndex = {
                        ticketSubStatuses.indexOfFirst { it.id == viewModel.betStatusId.value }
                    }
                )
                // The pagination UI is set up and the adapter attached before getBetHistory starts
                // submitting data.
                this.configureUIStateForPagination(pagingAdapter)
                recyclerView.adapter = pagingAdapter
                getBetHistory()
            }
        }

    /**
     * Each refresh reloads and then follows the adapter's load states. For example, the sequence
     * NotLoading, Loading, NotLoading ends the indicator only on the second NotLoading. Requiring
     * a Loading state first stops a NotLoading left over from the previous load from hiding the
     * indicator at once.
     */
    fun configureRefreshLogic(){
        binding.betHistoryRefreshLayout.setOnRefreshListener {
            getBetHistory()
            // Drops a listener from an earlier refresh whose load never settled, so only one
            // listener is active.
            refreshLoadStateListener?.let { pagingAdapter.removeLoadStateListener(it) }
            // Stops the refresh indicator once the refresh load has settled, and scrolls to the
            // top when the adapter holds at least one item. The listener is then removed.
            var refreshStarted = false
            val listener: (CombinedLoadStates) -> Unit = { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    refreshStarted = true
                } else if (refreshStarted) {
                    if (pagingAdapter.itemCount > 0) binding.recyclerView.smoothScrollToPosition(0)
                    binding.betHistoryRefreshLayout.isRefreshing = false
                    refreshLoadStateListener?.let { pagingAdapter.removeLoadStateListener(it) }
                    refreshLoadStateListener = null
                }
            }
            refreshLoadStateListener = listener
            pagingAdapter.addLoadStateListener(listener)
        }
    }

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Runs on the view lifecycle scope, so the read is cancelled if the view is destroyed first. A
     * missing stored value becomes an empty list before the block is called.
     */
    fun getTicketSubStatusesOrEmptyList(block: (List<StaticDto>?) -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch {
        val ticketStatuses = (dataStoreManager.ticketSubStatuses() ?: StaticListDto(listOf())).items
        block(ticketStatuses)
    }

    /**
     * Every collector below uses flowWithLifecycle, which pauses collection while the view is
     * below STARTED and resumes with the latest value.
     */
    override fun FragmentBetHistoryBinding.observeValues() {

        // Wires pull-to-refresh here rather than in setListeners, so the refresh callback refers
        // to pagingAdapter, which exists only after the sub-status callback has run.
        configureRefreshLogic()

        // Only the changed row is redrawn, so its expanded state is read again through
        // isExpanded.
        viewModel.lastlyExpandedBetIndex.observe(viewLifecycleOwner) { index ->
            pagingAdapter.notifyItemChanged(index!!)
        }

        // The label comes from the loaded statuses by id. A null filter or an id not yet loaded
        // falls back to the generic status text.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.betStatusId.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    handleButtonTextAndImageView(
                        it,
                        buttonStatusFilter,
                        imageViewStatusFilter,
                        text = ticketSubStatuses.find { sub -> sub.id == it }?.label?.makeFirstCharUpperCase()?: getString(R.string.text_status_filter),
                        defaultText = R.string.text_status_filter
                    )
                }
        }

        // A null date filter shows the plain date label, otherwise the TimeType's own text
        // resource.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dateFilter.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    handleButtonTextAndImageView(
                        it,
                        buttonDateFilter,
                        imageViewDateFilter,
                        getString(it?.text ?: R.string.text_date),
                        defaultText = R.string.text_date
                    )
                }
        }

        // Same pattern for the bonus type, using the enum's uiValue string.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bonusType.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    handleButtonTextAndImageView(
                        it,
                        buttonBonusTypeFilter,
                        imageViewBonusTypeFilter,
                        getString(it?.uiValue ?: R.string.text_bonus_type),
                        defaultText = R.string.text_bonus_type
                    )
                }
        }

        // Same pattern for the amount filter, with the amount label as the default.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountFilter.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    handleButtonTextAndImageView(
                        it,
                        buttonAmountFilter,
                        imageViewAmountFilter,
                        getString(it?.text ?: R.string.text_amount_without_2_dots),
                        defaultText = R.string.text_amount_without_2_dots
                    )
                }
        }
    }

    /**
     * Cancelling first and then launching a new collection means only the newest flow feeds the
     * adapter. collectLatest also drops an unfinished submitData when a newer PagingData arrives.
     */
    private fun getBetHistory() {
        betHistoryJob?.cancel()
        betHistoryJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getBetHistoryFlow().collectLatest {
                // Tickets with status 2 are left out of the history list
                pagingAdapter.submitData(it.filter { it.status != 2 })
            }
        }
    }

    /**
     * The bonus-type and amount pickers are given no imageView, and the four icons are wired
     * separately below.
     */
    override fun FragmentBetHistoryBinding.setListeners() {

        // indexOf gives -1 while the date filter is null, so no option is marked as selected.
        val timeOptions = TimeType.dateOptions
        generateOptionsAndSetOnClickListener(
            values = timeOptions,
            getString = { getString(it.text) },
            onClick = { viewModel.onDateFilterChange(it) },
            button = buttonDateFilter,
            imageView = imageViewDateFilter,
            selectedOptionIndex = { TimeType.dateOptions.indexOf(viewModel.dateFilter.value) }
        )

        // Every BonusType value is offered, in declaration order, which is also the order
        // selectedOptionIndex searches.
        val sportTypes = BonusType.values().toList()
        generateOptionsAndSetOnClickListener(
            values = sportTypes,
            getString = { getString(it.uiValue) },
            onClick = { viewModel.onBonusTypeChange(it) },
            button = buttonBonusTypeFilter,
            selectedOptionIndex = { BonusType.values().indexOf(viewModel.bonusType.value) }
        )

        // Every AmountType value is offered, and the selected index is looked up in the same
        // order.
        val amountTypes = AmountType.values().toList()
        generateOptionsAndSetOnClickListener(
            values = amountTypes,
            getString = { getString(it.text) },
            onClick = { viewModel.onAmountFilterChange(it) },
            button = buttonAmountFilter,
            selectedOptionIndex = { AmountType.values().indexOf(viewModel.amountFilter.value) }
        )

        // Each icon works as a clear button when its filter is set and opens the picker through
        // the button otherwise. The same rule applies to all four filters.
        imageViewBonusTypeFilter.setOnClickListener {
            if (viewModel.bonusType.value != null) {
                viewModel.onBonusTypeChange(null)
            } else {
                buttonBonusTypeFilter.performClick()
            }
        }

        imageViewAmountFilter.setOnClickListener {
            if (viewModel.amountFilter.value != null) {
                viewModel.onAmountFilterChange(null)
            } else {
                buttonAmountFilter.performClick()
            }
        }

        imageViewStatusFilter.setOnClickListener {
            Timber.tag("mirel").d("status")
            if (viewModel.betStatusId.value != null) {
                viewModel.onStatusFilterChange(null)
            } else {
                buttonStatusFilter.performClick()
            }
        }

        imageViewDateFilter.setOnClickListener {
            Log.d("mirel", "date")
            if (viewModel.dateFilter.value != null) {
                viewModel.onDateFilterChange(null)
            } else {
                buttonDateFilter.performClick()
            }
        }

    }

    /**
     * Reloads when connectivity returns, cancelling any collection that is still running.
     */
    override fun FragmentBetHistoryBinding.runWhenNetworkAvailable() {
        getBetHistory()
    }

}
