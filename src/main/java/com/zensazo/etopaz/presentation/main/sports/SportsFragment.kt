/*
 * The fragment drives the pre-match sports tab through a LiveViewModel scoped to main_nav_graph,
 * so the state it writes is the same object the other tabs in that graph see. onBind switches the
 * shared state to pre-match and starts watching the connection. initViews builds the list adapter,
 * the chip adapters, the scroll-driven paging and the Compose match-type row. observeValues starts
 * one coroutine per flow on the view's lifecycle scope and listens for result keys left by the
 * filter, sort and specifier sheets, which trigger a reload. listAdapter is lateinit and is
 * assigned only in initViews, so every callback or collector that touches it needs initViews to
 * have run first.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.base.BindingInflate
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.extension.getResultLiveDataWithNullReset
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.databinding.FragmentSportsBinding
import com.zensazo.etopaz.presentation.main.home.isEsports
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.SpecifierListData
import com.zensazo.etopaz.presentation.main.live.LiveItemAdapter
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.SportUiElement
import com.zensazo.etopaz.presentation.main.live.applySpecifier
import com.zensazo.etopaz.presentation.main.live.openSpecifierSheet
import com.zensazo.etopaz.presentation.main.live.toggleSeason
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The sports tab: the pre-match events of the chosen sport, as matches or as outrights, with the
 * sport and market chips, the filter and sort rows and the bet slip bar; the live feed keeps the
 * list current.
 */
@AndroidEntryPoint(BaseFragment::class)
class SportsFragment : Hilt_SportsFragment<FragmentSportsBinding>() {

    /** Shared with the home and live tabs through main_nav_graph; this tab reads its own sport, filters and sort. */
    val viewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * Hilt injects this field. This class reads it only for the login flow that feeds the search
     * icon's analytics call.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * It is assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: LiveItemAdapter
    /** While the specifier sheet is open, another row's specifier opens nothing. */
    private var isSpecifierBottomSheetOpen = false

    /**
     * It starts empty, and nothing in this class reads or writes it after that.
     */
    var cachedBetSlipData: List<BetSlipItem> = emptyList()

    /**
     * Each chip works out its highlight at bind time by comparing its market id with the state's
     * selectedMainMarket. A click changes the state, but the highlight follows only once the row
     * is bound again.
     */
    val mainMarketAdapter = RecyclerListAdapter(onInflate = BetTypeBindingInflater, onBind = { binding, market: MainMarket, _: Int ->
        binding.buttonBetType.text = market.label
        binding.buttonBetType.isSelected = viewModel.state.value.selectedMainMarket?.id == market.id
        binding.buttonBetType.setOnClickListener { viewModel.updateState { it.copy(selectedMainMarket = market) } }
    })

    /**
     * A sport with no referenceId falls back to a fixed key for its icon. Because the selection
     * check compares referenceIds directly, a null referenceId counts as selected when the
     * selected sport's referenceId is also null.
     */
    val sportTypeAdapter = RecyclerListAdapter(onInflate = SportTypeInflater, onBind = { binding, sport: SportResponse, _: Int ->
        binding.textviewSportName.text = sport.name
        binding.textviewSportCount.text = sport.eventCount.toString()
        binding.imageViewGameType.setImageResource(SportType.getImageResource(sport.referenceId ?: "1:sr:sport:1"))
        binding.buttonGameType.isSelected = viewModel.state.value.sportSelectedSport?.referenceId == sport.referenceId
        binding.buttonGameType.setOnClickListener {
            // The socket handler is told whether the new sport is esports before the state
            // changes, so anything reacting to the new selected sport finds the handler already
            // switched.
            viewModel.socketHandler.setIsEsports(sport.isEsports())
            viewModel.updateState { it.copy(sportSelectedSport = sport) }
        }
    })

    override val onInflate: BindingInflate<FragmentSportsBinding>
        get() = SportsBindingInflater

    /**
     * observeConnection calls onConnectionStatus with this binding for each status it reports.
     */
    override val onBind: FragmentSportsBinding.() -> Unit
        get() = {
            // This tab lists the pre-match events, neither the live nor the featured ones.
            viewModel.updateState { it.copy(isLiveSports = false, isFeatured = false) }
            observeConnection { status -> onConnectionStatus(status, this) }
        }

    override fun FragmentSportsBinding.initViews() {
        // The view model is shared with other tabs, so this clears any previousSeasonState left
        // behind and sets the socket handler to pre-match before the list is built.
        viewModel.previousSeasonState = null
        viewModel.socketHandler.setIsLive(false)
        // Only Event rows navigate; the safe cast ignores every other row type. The sport id
        // passed on is sportTypeId, or sportTypeRefId when that is null.
        listAdapter = LiveItemAdapter(
            viewModel,
            onEventSelected = { item ->
                (item as? Event)?.let { event ->
                    safeNavigate(SportsFragmentDirections.actionSportsFragmentToMoreMarketFragment(event.id, event.sportTypeId ?: event.sportTypeRefId))
                }
            },
            onCollapsedClicked = { season, position -> viewModel.toggleSeason(listAdapter, season, position) },
            // One specifier sheet at a time; picking a line or closing the sheet allows the next.
            onSpecifierClicked = { element, specifier ->
                if (!isSpecifierBottomSheetOpen) isSpecifierBottomSheetOpen = openSpecifierSheet(viewModel, element, specifier)
            }
        )
        // Rows change in place as picks update. With no item animator they redraw without the
        // default change animation.
        recyclerViewHomeEvents.itemAnimator = null
        recyclerViewHomeEvents.adapter = listAdapter
        // The next page is asked for once the list is scrolled to within five rows of its end.
        recyclerViewHomeEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val last = layoutManager.findLastVisibleItemPosition()
                // Example: 40 items with the last visible at position 35 gives 40 - 35 = 5, which
                // is at most 5, so loadMoreEvents runs. It runs on every scroll callback while the
                // list stays in that range, so it can be asked again before the page arrives.
                if (last != RecyclerView.NO_POSITION && layoutManager.itemCount - last <= 5) viewModel.loadMoreEvents()
            }
        })
        recyclerViewBetTypes.adapter = mainMarketAdapter
        recyclerViewGameTypes.adapter = sportTypeAdapter
        matchTypeComposeView.setContent {
            val state by viewModel.state.collectAsState()
            // The value stays null until the data store emits; the click handler below treats null
            // as logged out.
            val isLoggedIn by dataStoreManager.isLoggedInFlow().collectAsStateWithLifecycle(null)
            Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PreMatchType.entries.forEach { type ->
                    val selected = state.isOutright == (type == PreMatchType.Outright)
                    Text(
                        text = stringResource(if (type == PreMatchType.Outright) R.string.text_outrights else R.string.text_matches),
                        color = if (selected) Color.White else themedColor(R.attr.colorNeutral975AndNeutral1),
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(if (selected) Color(0xFF1565C0) else Color(0x1F1565C0))
                            .clickable { selectPreMatchType(type) }
                            .padding(horizontal = 14.dp, vertical = 6.dp)
                    )
                }
                // The weighted spacer takes the leftover width and pushes the search icon to the
                // row's end.
                Spacer(Modifier.weight(1f))
                // The search over the pre-match events, as the live tab's search icon opens it over live ones.
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = null,
                    tint = themedColor(R.attr.colorNeutral600AndNeutral400),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // The analytics event is sent before navigating, with the pre-match
                            // flag and the login state read at click time.
                            AppsFlyerManager.onSearchClick(isLive = false, isLoggedIn = isLoggedIn ?: false)
                            safeNavigate(SportsFragmentDirections.actionSportsFragmentToSearchFragment(isLive = false))
                        }
                        .padding(6.dp)
                        .size(18.dp)
                )
            }
        }
        // The refresh runs on the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { delayedEventRefresh(this@SportsFragment) }
    }

    override fun FragmentSportsBinding.setListeners() {
        buttonFilter.setOnClickListener {
            safeNavigate(SportsFragmentDirections.actionSportsFragmentToSportsFilterBottomSheetDialogFragment())
        }
        buttonSortFilter.setOnClickListener {
            // The sheet gets the current sort id as a string; with no sort chosen it gets 1.
            safeNavigate(SportsFragmentDirections.actionSportsFragmentToLiveSortBottomSheetDialogFragment((viewModel.state.value.sportSortId ?: 1).toString()))
        }
        // The bet slip bar and its open icon both lead to the same global bet slip destination.
        buttonBackgroundMyBets.setOnClickListener { safeNavigate(MainNavGraphDirections.actionGlobalBetSlipFragment()) }
        imageViewOpen.setOnClickListener { safeNavigate(MainNavGraphDirections.actionGlobalBetSlipFragment()) }
    }

    /**
     * Every collect suspends for as long as its flow lives, so each one gets its own launch.
     * Sharing a coroutine would block every collector after the first.
     */
    override fun FragmentSportsBinding.observeValues() {
        val fragment = this@SportsFragment
        val binding = this
        // These coroutines belong to the view's lifecycle scope and are cancelled together when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.apply {
            launch { observeCombinedSports(viewModel) }
            launch { viewModel.paginationState.collect(PagingStatesCollector(fragment)) }
            launch { observeSelectedSport(viewModel, binding) }
            launch { observeCurrentMatchDescriptions(viewModel) }
            launch { observeSelectedMainMarket(viewModel) }
            launch { SportsDataCollector(viewModel, fragment, binding).collectSports() }
            launch { viewModel.selectedBetsMapFlow.collect(ListAdapterRefreshCollector(fragment)) }
            launch { viewModel.betSlipHandler.betSlipItemsFlow.collect(BetSlipCollector(fragment)) }
            launch { observeBetChanges(viewModel) }
            // collectLatest drops a count update that is still running when a newer count arrives,
            // so the bar shows only the latest count.
            launch { viewModel.betSlipHandler.betCount.collectLatest { updateBetCount(binding, it) } }
            launch { viewModel.betSlipHandler.coefficient.collectLatest { CoefficientTextUpdater(binding)(it) } }
            // Mapping to isOutright and dropping repeats means OutrightFlowCollector runs only
            // when the match type actually flips, not on every state change.
            launch { viewModel.state.map { it.isOutright }.distinctUntilChanged().collect(OutrightFlowCollector(binding, fragment)) }
            launch { viewModel.sportSortId.collect { SortByTextUpdater(binding, fragment)(it) } }
            launch { viewModel.socketHandler.socketEventAdds.collect(SocketEventAddCollector(fragment)) }
            launch { viewModel.socketHandler.socketEventRemoves.collect(SportsEventRemoveCollector(fragment)) }
            // Inside launch, this is the launched coroutine's own scope, and it is handed to the
            // collector.
            launch { viewModel.socketHandler.socketMarketUpdates.collect(SportsMarketUpdateCollector(fragment, this)) }
        }
        // The open flag is cleared before the data is checked, so the next specifier tap can open
        // a sheet even when the result is not a SpecifierListData.
        getResultLiveDataWithNullReset("specifier_selected") { data ->
            isSpecifierBottomSheetOpen = false
            (data as? SpecifierListData)?.let { applySpecifier(viewModel, listAdapter, it) }
        }
        // Closing the sheet without a choice also frees the flag for the next sheet.
        getResultLiveDataWithNullReset("specifier_closed") { isSpecifierBottomSheetOpen = false }
        // The filter and sort sheets store their choice in the shared state and leave these keys behind.
        getResultLiveDataWithNullReset("KEY_FIlTERS") { reloadSports() }
        // Both the filter key and the sort key lead to the same reload, which reads the new choice
        // from the shared state.
        getResultLiveDataWithNullReset("KEY_LIVE_SORTING") { reloadSports() }
    }

    /** Shows the page's placeholder rows while the first page loads. */
    fun showShimmer(show: Boolean) {
        binding.linearLayoutShimmer.isVisible = show
    }

    /** Shows the empty state in place of the list. */
    fun showNoItems(show: Boolean) {
        binding.constraintNoItems.isVisible = show
    }

    /** The list as shown: nothing before the first page, then the rows with their picks on the slip. */
    fun combineSportsTransform(model: LiveViewModel): suspend (List<SportUiElement>, LiveViewModel.PagingStates, List<BetSlipItem>) -> List<SportUiElement> =
        { events, paginationState, betSlip -> observeValuesTransform(this, model, events, paginationState, betSlip) }

    /** Marks each match with its pick on the slip, or none; outright rows read their picks from the slip as they bind. */
    suspend fun processItemsWithBetSlip(items: List<SportUiElement>, betList: List<BetSlipItem>, isOutright: Boolean): List<SportUiElement> =
        if (isOutright) items else items.map { item ->
            if (item is SportUiElement.EventElement) {
                // Each match row gets the first slip item whose eventId equals its id. For
                // example, with slip items for events A and B, row A gets A's item and a row for
                // event C gets null.
                item.copy(event = item.event.copy(selectedBet = betList.firstOrNull { it.eventId == item.event.id }))
            } else item
        }

    /** Redraws the picks of the outright rows whose market (the slip's event id for an outright pick) changed on the slip. */
    fun updateOutrightBetSlipStateOptimized(changedIds: List<String>, latestAddedOutcomeId: String) {
        val rows = listAdapter.currentList
        // The indices are gathered on the current list and redrawn together. For example, with
        // changedIds ["s1"] and rows [EventElement, Outcome(s1), Outcome(s2)], only index 1 is
        // redrawn.
        notifySelectionChanged(rows.indices.filter { (rows[it] as? SportUiElement.OutcomeElement)?.eventData?.seasonId in changedIds })
    }

    private fun selectPreMatchType(type: PreMatchType) {
        viewModel.changePreMatchType(type)
        // reloadSports reads isOutright from the state, so the match type is changed first.
        reloadSports()
    }

    /** Loads the sports' counts again and the chosen sport's events, after the match type or the filters changed. */
    private fun reloadSports() {
        // The sports list is reloaded for the current match type without a reset. The descriptions
        // are then loaded for the selected sport, or for a fixed default key when no sport is
        // chosen.
        viewModel.getSports(isLiveSports = false, isOutright = viewModel.state.value.isOutright, needReset = false)
        viewModel.getMatchDescriptions(viewModel.state.value.sportSelectedSport?.referenceId ?: "1:sr:sport:1")
    }

    // Shows the content and loads the sports when the connection is there, the no-internet notice otherwise.
    private fun onConnectionStatus(status: ConnectionObserver.Status, binding: FragmentSportsBinding) = with(binding) {
        // Only InternetIsAvaiable counts as online; every other status shows the no-internet
        // notice.
        val online = status == ConnectionObserver.Status.InternetIsAvaiable
        constraintNoInternetItems.isVisible = !online
        recyclerViewHomeEvents.isVisible = online
        myBetsGroup.isVisible = online
        recyclerViewGameTypes.isVisible = online
        filters.isVisible = online
        // The bet type chips stay hidden for outrights even when online.
        recyclerViewBetTypes.isVisible = online && !viewModel.state.value.isOutright
        if (online) {
            // Each time the connection comes back, the sports are loaded again.
            viewModel.getSports(isLiveSports = false, isOutright = viewModel.state.value.isOutright, needReset = false)
        } else {
            // While offline the empty state is hidden too, so only the no-internet notice shows.
            constraintNoItems.isVisible = false
        }
    }

    override fun onDestroyView() {
        // The adapter holds the view model and lambdas that capture this fragment. Detaching it
        // before super lets the RecyclerView let go of them when the view is destroyed but the
        // fragment stays.
        binding.recyclerViewHomeEvents.adapter = null
        super.onDestroyView()
    }
}
