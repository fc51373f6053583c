/*
 * Drives the live betting screen: a sport bar, main-market chips, and a list of season headers
 * with event rows, shown either as live matches or as the live schedule. All screen state sits in
 * a LiveViewModel shared across the main nav graph. Taps on chips, sports, mode buttons and
 * time-filter arrows either write into that state or ask the view model to reload. observeValues
 * then starts collectors that feed events, bet slip, socket and paging flows back into the
 * adapters and views. The top-level helpers keep the flat row list ordered when an event arrives,
 * and the extension functions collapse seasons and open or apply the specifier sheet.
 */
package com.zensazo.etopaz.presentation.main.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.configureRecyclerItemFont
import com.zensazo.etopaz.common.extension.getResultLiveDataWithNullReset
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.compose.medium14
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.enums.EventSortType
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.LiveScheduleEvent
import com.zensazo.etopaz.data.remote.dto.feed.events.Season
import com.zensazo.etopaz.data.remote.dto.feed.events.Specifier
import com.zensazo.etopaz.data.remote.dto.feed.events.getConvertedSpecifiers
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import com.zensazo.etopaz.data.remote.utils.AppsFlyerEventBuilder
import com.zensazo.etopaz.data.remote.utils.AppsFlyerEvents
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import com.zensazo.etopaz.databinding.ListItemBetTypeBinding
import com.zensazo.etopaz.databinding.ListItemGameTypeBinding
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.SpecifierListData
import com.zensazo.etopaz.presentation.main.home.HomeFragmentDirections
import com.zensazo.etopaz.presentation.main.home.isEsports
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.SportUiElement
import com.zensazo.etopaz.presentation.main.more_market.name
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.zensazo.etopaz.common.extension.isVisible as showView

/**
 * Hilt injects dataStoreManager and the view model through the generated Hilt_LiveFragment base.
 * The class is open so a subclass can override isLiveSports, showBanners and setUpRecyclerView.
 */
@AndroidEntryPoint(BaseFragment::class)
open class LiveFragment : Hilt_LiveFragment<FragmentLiveBinding>() {
    /**
     * The view model is scoped to main_nav_graph, so every destination of that graph that requests
     * it gets the same instance. Its state outlives this fragment's view while the graph stays on
     * the back stack, which is how the filter, sort and specifier sheets share choices with this
     * screen.
     */
    val viewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * Starts true and becomes false the first time processItemsWithBetSlip runs; nothing in this
     * class sets it back to true.
     */
    var isInitialLoad = true
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    var isLoading = false
    /**
     * Passed to getSports each time the connection comes back; a subclass can override it to load
     * non-live sports.
     */
    open val isLiveSports = true
    /**
     * Assigned in initViews. Reading it earlier throws UninitializedPropertyAccessException, so
     * setUpRecyclerView, the collectors and the specifier helpers all rely on initViews having run
     * first.
     */
    lateinit var listAdapter: LiveItemAdapter
    open var showBanners = false
    var isTimeSheetExpanded = false
    /**
     * Stops a second specifier sheet from opening. It takes openSpecifierSheet's result and is
     * cleared on selection, on close without a pick, and in onResume and onPause.
     */
    var isSpecifierBottomSheetOpen = false
    /**
     * Holds one job per event id. scheduleScoreUpdateReset cancels the old job before storing a
     * new one, and onDestroyView cancels and clears them all, so at most one job is pending per
     * event.
     */
    val scoreUpdateTimers =
        mutableMapOf<String, Job>()

    /**
     * Lazy, so it is built on first use in setUpRecyclerView, when requireContext already has a
     * context. Each chip compares its market id with the selected main market read at bind time.
     */
    val mainMarketAdapter by lazy {
        RecyclerListAdapter(ListItemBetTypeBinding::inflate, { binding: ListItemBetTypeBinding, marketData: MainMarket, pos: Int ->
            binding.buttonBetType.apply {
                // This is a one-off read of the state, not a subscription. When no main market is
                // selected the block is skipped, and a recycled chip keeps its previous selection
                // look.
                viewModel.state.value.selectedMainMarket?.let {
                    isSelected = it.id == marketData.id

                    // For example, a chip whose id equals selectedMainMarket.id gets the
                    // color_n999_n950 tint; every other chip gets a transparent tint.
                    backgroundTintList = if (isSelected) {
                        ContextCompat.getColorStateList(
                            requireContext(), R.color.color_n999_n950
                        )
                    } else {
                        ContextCompat.getColorStateList(
                            requireContext(), R.color.transparent
                        )
                    }
                    configureRecyclerItemFont(isSelected, context)
                }
                // The tap only writes the market into state; this binder does not redraw the chips
                // itself.
                setOnClickListener {
                    viewModel.updateState {
                        it.copy(selectedMainMarket = marketData)
                    }
                }

                text = marketData.label
            }
        })
    }

    /**
     * Lazy like the chip adapter. It binds the sport bar: name, event count, icon, and a dimmed or
     * full look depending on whether the item is the selected sport.
     */
    val sportTypeAdapter by lazy {
        RecyclerListAdapter(ListItemGameTypeBinding::inflate, { binding: ListItemGameTypeBinding, sportData: SportResponse, pos: Int ->
            binding.apply {
                textviewSportName.text = sportData.name

                buttonGameType.setOnClickListener {
                    // The socket handler learns whether the tapped sport is esports before the
                    // state switches to that sport.
                    viewModel.socketHandler.setIsEsports(sportData.isEsports())
                    // Switching sport clears the loaded events and filters and starts again from today
                    viewModel.updateState {
                        it.copy(
                            selectedSport = sportData,
                            catagoryId = null,
                            leagueId = null,
                            startDate = null,
                            endDate = null,
                            timeType = TimeType.TODAY
                        )
                    }
                }

                textviewSportCount.text = sportData.eventCount.toString()
                // Default sport reference when the item has none
                imageViewGameType.setImageResource(
                    SportType.getImageResource(
                        sportData.referenceId ?: "1:sr:sport:1"
                    )
                )
                // Selection is matched by referenceId. For example, if the selected sport has
                // referenceId "x" and this item has "y", the button, name, count and icon all drop
                // to 0.5 alpha. When no sport is selected, nothing here runs and a recycled item
                // keeps its old look.
                viewModel.state.value.selectedSport?.let {
                    buttonGameType.isSelected = it.referenceId == sportData.referenceId
                    textviewSportCount.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    textviewSportName.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    imageViewGameType.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    buttonGameType.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    textviewSportName.configureRecyclerItemFont(
                        buttonGameType.isSelected, buttonGameType.context
                    )
                    // The text color is the same whether or not the item is selected; only the
                    // alpha and the font tell the two apart.
                    textviewSportName.setTextColor(
                        ContextCompat.getColor(
                            buttonGameType.context, R.color.color_neutral400_neutral1
                        )
                    )
                }
            }
        })
    }

    var cachedBetSlipData: List<Any> = listOf()

    /**
     * The fragment instance outlives its view. Detaching listAdapter drops the old RecyclerView's
     * hold on it. Clearing the timer map stops jobs from the destroyed view staying keyed by event
     * id when a new view is built.
     */
    override fun onDestroyView() {
        binding.recyclerViewHomeEvents.adapter = null
        scoreUpdateTimers.values.forEach { it.cancel() }
        scoreUpdateTimers.clear()
        super.onDestroyView()
    }
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveBinding
        get() = FragmentLiveBinding::inflate

    override val onBind: FragmentLiveBinding.() -> Unit
        get() = {
            binding.apply {
                // Each connection status change is routed to onConnectionStatus along with this
                // binding.
                observeConnection { status -> onConnectionStatus(status, this) }
            }
        }
    /**
     * Restarting per event id means a burst of score updates for one event leaves only the latest
     * job alive. The job runs in viewLifecycleOwner's scope, so it also ends when the view is
     * destroyed.
     */
    fun scheduleScoreUpdateReset(eventId: String, isSoccer: Boolean, eventIndex: Int, currentItems: List<SportUiElement>) {
        scoreUpdateTimers[eventId]?.cancel()
        scoreUpdateTimers[eventId] = viewLifecycleOwner.lifecycleScope.launch {
            resetScoreUpdateAfterDelay(isSoccer, eventId)
        }
    }
    /**
     * Returns a copy of the rows in which each event row gets the first bet slip item with the
     * same eventId as selectedBet, or null when there is none. Header and other rows pass through
     * untouched. For example, a slip holding only event "42" marks row 42 and clears selectedBet
     * on every other event row.
     */
    suspend fun processItemsWithBetSlip(
        uiItems: List<LiveViewModel.SportUiElement>,
        betList: List<BetSlipItem>
    ): List<LiveViewModel.SportUiElement> {
        val betSlipEventIds = betList.map { it.eventId }.toSet()
        isInitialLoad = false

        return uiItems.map { item ->
            if (item is LiveViewModel.SportUiElement.EventElement) {
                val isInBetSlip = item.event.id in betSlipEventIds
                LiveViewModel.SportUiElement.EventElement(
                    item.event.copy(
                        selectedBet = betList.firstOrNull { it.eventId == item.event.id }
                    )
                )
            } else item
        }
    }
    /**
     * Copies allSportEvents and rewrites every event row, not only those that changed, with
     * selectedBet taken from betList. It then writes the list back and notifies each rewritten
     * index on the main thread. Other row types keep their place and their identity.
     */
    suspend fun updateBetSlipStateOptimized(betList: List<BetSlipItem>) {
        val betSlipEventIds = betList.map { it.eventId }.toSet()

        val currentItems = viewModel.allSportEvents.value.toMutableList()
        // With no rows loaded, nothing is written and no row is notified.
        if (currentItems.isEmpty()) return

        println("currentItems : $currentItems")

        val affectedIndices = mutableListOf<Int>()
        val updates = mutableMapOf<Int, SportUiElement>()

        currentItems.forEachIndexed { index, item ->

            when (item) {
                is SportUiElement.EventElement -> {
                    val isInBetSlip = betSlipEventIds.contains(item.event.id)
                    // If several slip items share an eventId, only the first one found is attached
                    // to the row.
                    val betItem = betList.find { it.eventId == item.event.id }
                    println("betItemUpdated : $betItem")
                    val updatedEvent = SportUiElement.EventElement(
                        item.event.copy(
                            selectedBet = betItem
                        )
                    )
                    updates[index] = updatedEvent
                    affectedIndices.add(index)
                }
                else -> {}
            }
        }

        // The map is non-empty whenever at least one event row exists, since every event row gets
        // an entry.
        if (updates.isNotEmpty()) {
            updates.forEach { (index, updatedItem) ->
                currentItems[index] = updatedItem
            }
            viewModel.allSportEvents.update { currentItems }
            // Adapter notifications must run on the main thread, and the caller's dispatcher may
            // be a different one.
            withContext(Dispatchers.Main) {
                affectedIndices.forEach { index ->
                    listAdapter.notifyItemChanged(index)
                }
            }

        }
    }


    /**
     * Open so a subclass can wire its own lists. It must run after listAdapter is assigned,
     * because it attaches it.
     */
    open fun FragmentLiveBinding.setUpRecyclerView() {
        // With no item animator, the frequent notifyItemChanged calls from bet slip, specifier and
        // socket updates redraw rows in place without change animations.
        recyclerViewHomeEvents.itemAnimator = null
        // Declares that the RecyclerView's own size does not depend on its contents, so adapter
        // changes do not trigger a relayout of the view itself.
        recyclerViewHomeEvents.setHasFixedSize(true)

        // Requests the next page once the list is scrolled close to its end
        recyclerViewHomeEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes the layout sets a LinearLayoutManager; any other manager throws
                // ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val visibleThreshold = 5
                // NO_POSITION (-1) means no row is visible yet, so there is nothing to measure
                // against.
                if (totalItemCount == 0 || lastVisibleItemPosition == RecyclerView.NO_POSITION) return
                // For example, with 40 items a last visible position of 35 leaves 5, which is
                // within the threshold, so the next page is requested. Position 34 leaves 6, so it
                // is not. Every scroll callback inside that window calls loadMoreEvents again.
                if (totalItemCount - lastVisibleItemPosition <= visibleThreshold) {
                    viewModel.loadMoreEvents()
                }
            }
        })
        recyclerViewHomeEvents.adapter = listAdapter
        recyclerViewHomeEvents.layoutManager?.isSmoothScrolling


        // Touching the lazy chip and sport adapters here is what creates them.
        recyclerViewBetTypes.adapter = mainMarketAdapter
        recyclerViewGameTypes.adapter = sportTypeAdapter
    }


    // Shows the content and reloads the sports when the connection is back, the no-internet view otherwise
    private fun onConnectionStatus(
        status: ConnectionObserver.Status,
        binding: FragmentLiveBinding
    ) = with(binding) {
        when (status) {
            // Brings back every section the offline branch hides and shows the shimmer while
            // getSports reloads. constraintNoItems is left as it was.
            ConnectionObserver.Status.InternetIsAvaiable -> {
                constraintNoInternetItems.isVisible = false
                recyclerViewHomeEvents.isVisible = true
                myBetsGroup.isVisible = true
                groupShimmer.isVisible = true
                recyclerViewBetTypes.isVisible = true
                recyclerViewGameTypes.isVisible = true
                filtersGroup.isVisible = true
                // A sport picked in search is kept rather than the first sport put back.
                viewModel.getSports(isLiveSports = isLiveSports, needReset = !viewModel.state.value.isSearched, onSportSelected = { selectedSport -> scrollToSelectedSport(binding, selectedSport) })
            }

            else -> {
                // Offline hides the lists and filters, and also the empty-state view, so the
                // no-internet view is the only content shown.
                constraintNoInternetItems.isVisible = true
                recyclerViewHomeEvents.isVisible = false
                myBetsGroup.isVisible = false
                groupShimmer.isVisible = false
                constraintNoItems.isVisible = false
                recyclerViewBetTypes.isVisible = false
                recyclerViewGameTypes.isVisible = false
                filtersGroup.isVisible = false
            }
        }
    }
    override fun FragmentLiveBinding.initViews() {
        viewModel.previousSeasonState = null

        // The socket handler is switched to live mode every time this screen's views are built.
        viewModel.socketHandler.setIsLive(true)

        // Row callbacks: event taps navigate to the more-market screen, season header taps toggle
        // collapse, and specifier icon taps open the specifier sheet.
        listAdapter = LiveItemAdapter(
            viewModel,
            // A match row hands on its event, a schedule row its scheduled event.
            onEventSelected = { item ->
                when (item) {
                    is Event -> LiveFragmentDirections.actionLiveFragmentToMoreMarketFragment(item.id, item.sportTypeId ?: item.sportTypeRefId)
                    is LiveScheduleEvent -> {
                        // Logged before navigating; missing sport or league values are sent as empty strings.
                        AppsFlyerManager.logEvent(
                            AppsFlyerEvents.LIVE_SCHEDULE_CLICK,
                            AppsFlyerEventBuilder().addCustomParam("sport_type", item.sportId ?: "")
                                .addCustomParam("league", item.tournamentName ?: "").build()
                        )
                        // A schedule row passes its sportId; a match row uses sportTypeId and
                        // falls back to sportTypeRefId when that is null. Any other item type
                        // yields null, and nothing is navigated.
                        LiveFragmentDirections.actionLiveFragmentToMoreMarketFragment(item.id, item.sportId)
                    }
                    else -> null
                }?.let { findNavController().navigate(it) }
            },
            onCollapsedClicked = { season, position -> onSeasonClicked(season, position) },
            onSpecifierClicked = { element, specifier -> onSpecifiersIconsClicked(element, specifier) }
        )

        // Runs after listAdapter is assigned just above, since setUpRecyclerView attaches it.
        setUpRecyclerView()
        // The time filter recomposes on every state emission. Click lambdas read the currentState
        // from the last composition, not a fresh state value.
        binding.timeFilterComposeView.setContent {
            val currentState by viewModel.state.collectAsState()
            val isTimeSheetExpanded = currentState.isTimeSheetExpanded
            val currentTimeFilter = currentState.currentLiveTimeFilter
            val liveTimeModels = currentState.liveTimeModels
            // With no current filter chosen, the first time model is shown; an empty
            // liveTimeModels makes first() throw.
            TimeFilter(
                timeType = currentTimeFilter ?: liveTimeModels.first(),
                allDates = liveTimeModels,
                isExpanded = isTimeSheetExpanded,
                onNextClick = {
                    if (currentState.liveTimeModels.indexOf(currentTimeFilter) != currentState.liveTimeModels.lastIndex) {
                        // Moves one step forward. For example, with models [A, B, C] and current B
                        // at index 1, the filter becomes C; at C nothing happens. A null current
                        // gives indexOf -1, which is not lastIndex, so next lands on A at index 0.
                        viewModel.updateState {
                            it.copy(currentLiveTimeFilter = currentState.liveTimeModels[currentState.liveTimeModels.indexOf(
                                currentTimeFilter
                            )+1])
                        }
                        // getSports runs only while the fragment has a context, but
                        // getMatchDescriptions below runs either way. An empty reference id is
                        // sent when no sport is selected.
                        context?.getString(R.string.text_e_sports)?.run {
                            viewModel.getSports(isLiveSports = false, eSport = this, isLiveSchedule = true)
                        }
                        viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"",true)
                    }
                },
                onPreviousClick = {
                    if (currentState.liveTimeModels.indexOf(currentTimeFilter) != 0) {
                        // Moves one step back; when the current filter is at index 0, the click
                        // does nothing.
                        viewModel.updateState { it.copy(currentLiveTimeFilter = currentState.liveTimeModels[currentState.liveTimeModels.indexOf(
                            currentTimeFilter
                        )-1]) }
                        context?.getString(R.string.text_e_sports)?.run {
                            viewModel.getSports(isLiveSports = false, eSport = this, isLiveSchedule = true)
                        }
                        viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"",true)
                    }
                },
                onDateClick = { type ->
                    findNavController().navigate(
                        LiveFragmentDirections.actionLiveFragmentToLiveScheduleFilterBottomSheetDialogFragment(
                            type.label.orEmpty()
                        )
                    )
                    viewModel.updateState {
                        // Marks the time sheet as expanded; the KEY_LIVE_SCHEDULE_SORTING_CANCEL
                        // result sets it back to false.
                        it.copy(isTimeSheetExpanded = true)
                    }
                },
            )
        }
        // The time filter starts hidden and is shown only while the live type is the live
        // schedule.
        timeFilterComposeView.isGone()
        if (viewModel.state.value.liveType == LiveType.LIVE_SCHEDULE) {
            timeFilterComposeView.showView()
        }
        // Renders the mode switch: a Live match pill, a Live schedule pill and a search button.
        // The selected pill swaps its background and foreground colors with the other one.
        binding.matchTypeComposeView.setContent {
            val currentState by viewModel.state.collectAsState()
            // Starts as null until the login flow emits; the search click treats null as logged
            // out.
            val isLoggedIn by dataStoreManager.isLoggedInFlow().collectAsStateWithLifecycle(null)

            Timber.e("current live type: ${currentState.liveType}")

            // Root container with horizontal padding and centered content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center // center content
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top // align children to top
                ) {
                    // LIVE MATCH Button

                    val bg = if (currentState.liveType == LiveType.LIVE_MATCH)
                        // For example, in LIVE_MATCH this pill gets the colorNeutral975AndNeutral1
                        // background and colorNeutral1AndNeutral975 icon and text. The schedule
                        // pill gets the reverse background and muted colorNeutral600AndNeutral400
                        // foregrounds.
                        themedColor(R.attr.colorNeutral975AndNeutral1)
                    else
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    val icon = if (currentState.liveType == LiveType.LIVE_MATCH)
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    else themedColor(R.attr.colorNeutral600AndNeutral400)
                    val txt =
                        if (currentState.liveType == LiveType.LIVE_MATCH) themedColor(R.attr.colorNeutral1AndNeutral975) else themedColor(
                            R.attr.colorNeutral600AndNeutral400
                        )

                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(bg)
                            .clickable {
                                // Order on switching to live matches: set the type, reset the
                                // pre-match type, reload sports and descriptions, then show the
                                // chips and filters and hide the time filter. Both reloads here
                                // sit inside the context check, so neither runs when the fragment
                                // is detached.
                                viewModel.changeLiveType(LiveType.LIVE_MATCH)
                                viewModel.changePreMatchType(PreMatchType.Regular)
                                context?.getString(R.string.text_e_sports)?.run {
                                    viewModel.getSports(isLiveSports = true, eSport = this)
                                    viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"")
                                }
                                recyclerViewBetTypes.showView()
                                filtersGroup.showView()
                                timeFilterComposeView.isGone()
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 6.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_signal),
                                contentDescription = null,
                                tint = icon
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(id = R.string.text_live_match),
                                style = medium14.copy(color = txt)
                            )
                        }
                    }


                    // LIVE SCHEDULE Button
                    val bg2 = if (currentState.liveType == LiveType.LIVE_SCHEDULE)
                        themedColor(R.attr.colorNeutral975AndNeutral1)
                    else
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    val icon2 = if (currentState.liveType == LiveType.LIVE_SCHEDULE)
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    else themedColor(R.attr.colorNeutral600AndNeutral400)
                    val txt2 =
                        if (currentState.liveType == LiveType.LIVE_SCHEDULE) themedColor(R.attr.colorNeutral1AndNeutral975) else themedColor(
                            R.attr.colorNeutral600AndNeutral400
                        )

                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(bg2)
                            .clickable {
                                // Switching to the schedule also resets the time filter to the
                                // first model, which throws if liveTimeModels is empty. It then
                                // logs the view, reloads schedule sports and descriptions, and
                                // hides the chips and filters in favour of the time filter.
                                viewModel.changeLiveType(LiveType.LIVE_SCHEDULE)
                                viewModel.changePreMatchType(PreMatchType.Regular)
                                viewModel.updateState { it.copy(currentLiveTimeFilter = it.liveTimeModels[0]) }
                                AppsFlyerManager.logEvent("af_live_schedule_view")


                                context?.getString(R.string.text_e_sports)?.run {
                                    viewModel.getSports(isLiveSports = false, eSport = this, isLiveSchedule = true)
                                }
                                viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"",true)
                                recyclerViewBetTypes.isGone()
                                filtersGroup.isGone()
                                timeFilterComposeView.showView()
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 6.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_paper),
                                contentDescription = null,
                                tint = icon2
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(id = R.string.text_live_schedule),
                                style = medium14.copy(color = txt2)
                            )
                        }
                    }

                    Spacer(Modifier.weight(1f))

                    // SEARCH Icon Button with Border
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(themedColor(R.attr.colorNeutral1AndNeutral975))
                            .border(
                                width = 1.dp,
                                color = themedColor(R.attr.colorNeutral100AndNeutral800),
                                shape = CircleShape
                            )
                            .clickable {
                                // The search tap is logged as live, with the login state falling
                                // back to false while it is still unknown.
                                AppsFlyerManager.onSearchClick(
                                    isLive = true, isLoggedIn = isLoggedIn ?: false
                                )
                                findNavController().safeNavigate(
                                    LiveFragmentDirections.actionLiveFragmentToSearchFragment(
                                        isLive = true
                                    )
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(6.dp)
                                .size(18.dp),
                            tint = themedColor(R.attr.colorNeutral600AndNeutral400)
                        )
                    }
                }
            }
        }

    }

    /**
     * Delegates to toggleSeason with the header's adapter position.
     */
    private fun onSeasonClicked(item: LiveViewModel.SportUiElement.SeasonElement, position: Int) =
        viewModel.toggleSeason(listAdapter, item, position)

    private fun onSpecifiersIconsClicked(
        eventElement: LiveViewModel.SportUiElement.EventElement,
        specifier: Map<String, String>
    ) {
        // This blocks a second sheet while one is open. onSpecifierSelected, or closing the sheet,
        // clears the flag again.
        if (isSpecifierBottomSheetOpen) return
        // openSpecifierSheet returns false when the row has no usable lines, so the guard stays
        // clear and a later tap can try again.
        isSpecifierBottomSheetOpen = openSpecifierSheet(viewModel, eventElement, specifier)
    }

    private fun onSpecifierSelected(selectedSpecifierData: SpecifierListData) {
        // The guard is cleared before the pick is applied, so the next icon tap can open a sheet
        // again.
        isSpecifierBottomSheetOpen = false
        applySpecifier(viewModel, listAdapter, selectedSpecifierData)
    }

    // The sheet was closed without a pick.
    private fun onSpecifierBottomSheetChanged(data: Boolean) {
        // Only the guard is reset; the row keeps its current specifier.
        isSpecifierBottomSheetOpen = false
    }

    private fun scrollToSelectedSport(binding: FragmentLiveBinding, selectedSport: SportResponse?) {
        // Matches by referenceId. A null selectedSport matches the first item whose referenceId is
        // also null, and no match gives -1. Every item is cast to SportResponse, so any other type
        // throws.
        val position = sportTypeAdapter.currentList.indexOfFirst {
            (it as SportResponse).referenceId == selectedSport?.referenceId
        }
        Timber.e("sport position: $position ")
        binding.recyclerViewGameTypes.scrollToPosition(position)
    }
    override fun onResume() {
        super.onResume()
        // Clearing here and in onPause keeps the guard from staying set once the fragment leaves
        // the foreground, for example if a sheet went away without sending a result.
        isSpecifierBottomSheetOpen = false
    }

    override fun onPause() {
        super.onPause()
        isSpecifierBottomSheetOpen = false
    }

    override fun FragmentLiveBinding.setListeners() {
        binding.buttonFilter.setOnClickListener {
            findNavController().navigate(LiveFragmentDirections.actionLiveFragmentToLiveFilterBottomSheetDialogFragment())
        }
        binding.textViewSortByTime.text = context?.let { ctx ->
            EventSortType.values().find { it.id.toIntOrNull() == (viewModel.state.value as LiveViewModel.HomeState).sortId ?: 1 }!!.title.let {
                ctx.getString(it)
            }
        }
        binding.buttonSortFilter.setOnClickListener {
            findNavController().navigate(LiveFragmentDirections.actionLiveFragmentToLiveSortBottomSheetDialogFragment())
        }
        // The button is disabled for 500 ms after a tap, so a quick double tap navigates to the
        // bet slip only once.
        binding.buttonBackgroundMyBets.setOnClickListener { view ->
            if (!view.isEnabled) return@setOnClickListener
            // Disable the button briefly to ignore repeated taps
            view.isEnabled = false
            this@LiveFragment.safeNavigate(MainNavGraphDirections.actionGlobalBetSlipFragment())
            view.postDelayed({ view.isEnabled = true }, 500L)
        }
        binding.imageViewOpen.setOnClickListener {
            this@LiveFragment.safeNavigate(MainNavGraphDirections.actionGlobalBetSlipFragment())
        }
    }
    /**
     * Each collector runs in its own coroutine in viewLifecycleOwner's scope, so all of them stop
     * when the view is destroyed and start again for the next view.
     */
    override fun FragmentLiveBinding.observeValues() {
        val fragment = this@LiveFragment
        val binding = this
        viewLifecycleOwner.lifecycleScope.apply {
            launch { LiveEventsObserver(viewModel, fragment).observe() }
            launch { CollectSelectedSportLambda(viewModel, fragment, binding)() }
            launch { CollectMatchDescriptionsLambda(viewModel, fragment)() }
            launch { CollectMainMarketLambda(viewModel, fragment)() }
            launch { fragment.collectSportsData(viewModel) }
            launch { SortLabelCollector(viewModel, binding, fragment).collectSortLabel() }
            launch { viewModel.selectedBetsMapFlow.collect(AdapterRefresher(fragment)) }
            launch { viewModel.betSlipHandler.betSlipItemsFlow.collect(BetSlipCollector(fragment)) }
            launch { viewModel.socketHandler.socketEventAdds.collect(SocketAddCollector(fragment)) }
            launch { viewModel.socketHandler.socketEventRemoves.collect(SocketRemoveCollector(fragment)) }
            launch { viewModel.socketHandler.socketMarketUpdates.collect(LiveFragmentMarketUpdateCollector(fragment, viewModel)) }
            launch { viewModel.paginationState.collect(PagingStateCollector(binding)) }
            // collectLatest cancels an unfinished count or coefficient update when a newer value
            // arrives, so only the latest value finishes drawing.
            launch { viewModel.betSlipHandler.betCount.collectLatest { BetCountUpdater(binding).update(it) } }
            launch { viewModel.betSlipHandler.coefficient.collectLatest { CoefficientUpdater(binding).update(it) } }
        }
        // Only a SpecifierListData result is acted on; any other value is ignored.
        getResultLiveDataWithNullReset("specifier_selected") { (it as? SpecifierListData)?.let(::onSpecifierSelected) }
        getResultLiveDataWithNullReset("specifier_closed") { onSpecifierBottomSheetChanged(it == true) }
        // A league picked in the search sheet goes straight into the view model.
        getResultLiveDataWithNullReset("key_search_league") { data -> viewModel.setLeague(data) }
        // The filter, sort and schedule sheets keep their choice in the shared state and leave these keys behind.
        getResultLiveDataWithNullReset("KEY_FIlTERS") { viewModel.refreshEvents() }
        getResultLiveDataWithNullReset("KEY_LIVE_SORTING") { viewModel.refreshEvents() }
        // A new schedule sort reloads schedule sports and match descriptions, just as the
        // time-filter arrows do.
        getResultLiveDataWithNullReset("KEY_LIVE_SCHEDULE_SORTING") {
            context?.getString(R.string.text_e_sports)?.run { viewModel.getSports(isLiveSports = false, eSport = this, isLiveSchedule = true) }
            viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId ?: "", true)
        }
        // Closing the schedule sheet without a choice only collapses the time sheet flag.
        getResultLiveDataWithNullReset("KEY_LIVE_SCHEDULE_SORTING_CANCEL") { viewModel.updateState { it.copy(isTimeSheetExpanded = false) } }
    }
}

/**
 * Returns the index of the first season header, in list order, that the new season should go
 * before; otherwise it returns the list size. For example, with headers of order 1 at index 0 and
 * order 3 at index 4, a season of order 2 goes at 4. A null order on either side never places it
 * before a header.
 */
fun findSeasonInsertPosition(
        items: List<LiveViewModel.SportUiElement>,
        newSeason: Season
    ): Int {
        // Find appropriate position based on season order
        val seasons = items.filterIsInstance<LiveViewModel.SportUiElement.SeasonElement>()

        for (i in seasons.indices) {
            val seasonElement = seasons[i]
            // indexOf finds the header by equality, so it returns the first equal header if the
            // list holds two.
            val seasonIndex = items.indexOf(seasonElement)

            if (shouldInsertBefore(newSeason, seasonElement.season)) {
                return seasonIndex
            }
        }

        // If no smaller season found, append at end
        return items.size
    }

/**
 * Strictly less: a season with the same order as an existing one is placed after it.
 */
fun shouldInsertBefore(newSeason: Season, existingSeason: Season): Boolean {
        // Compare seasons by order
        return when {
            newSeason.order != null && existingSeason.order != null ->
                newSeason.order!! < existingSeason.order!!
            else -> false
        }
    }

/**
 * Rebuilds a season's block with the new event merged in and re-sorted by sortEventsProperly. An
 * event already in the block is not replaced, so adding it again gives two rows.
 */
fun handleExistingSeason(
        currentItems: MutableList<LiveViewModel.SportUiElement>,
        seasonElementIndex: Int,
        newEvent: Event,
        seasonId: String
    ) {
        // Find where this season ends
        var seasonEndIndex = findNextSeasonIndex(currentItems, seasonElementIndex)

        // Get all events for this season
        val seasonEvents = currentItems.subList(seasonElementIndex + 1, seasonEndIndex)
            .filterIsInstance<LiveViewModel.SportUiElement.EventElement>()
            .map { it.event }
            .toMutableList()

        // Add new event
        seasonEvents.add(newEvent)

        // Sort events by multiple criteria
        val sortedEvents = sortEventsProperly(seasonEvents)

        // Remove all existing events and re-add sorted ones
        val eventsToRemove =
            currentItems.subList(seasonElementIndex + 1, seasonEndIndex)
                .filterIsInstance<LiveViewModel.SportUiElement.EventElement>().size

        // Remove existing events
        repeat(eventsToRemove) {
            // Removes as many rows straight after the header as there are event rows in the block.
            // This matches the event rows only when the block holds nothing but EventElements.
            currentItems.removeAt(seasonElementIndex + 1)
        }

        // Add sorted events
        sortedEvents.forEachIndexed { index, event ->
            currentItems.add(
                seasonElementIndex + 1 + index,
                LiveViewModel.SportUiElement.EventElement(event)
            )
        }

        println("Updated existing season with ${sortedEvents.size} events")
    }

/**
 * Builds a season from the socket payload holding just the new event, named after its category in
 * AppSettings.language (or an empty name), and inserts its header and first row. A payload without
 * an event or season makes !! throw.
 */
fun handleNewSeason(
        currentItems: MutableList<LiveViewModel.SportUiElement>,
        socketAddData: SocketEventAddData,
        newEvent: Event,
        seasonId: String
    ) {
        // Create new season
        val newSeason = socketAddData.event?.season?.toSeason(
            listOf(newEvent),
            socketAddData.event?.category?.names?.name(AppSettings.language) ?: ""
        )

        // Find position to insert the new season
        var insertPosition = findSeasonInsertPosition(currentItems, newSeason!!)

        // Insert season header
        currentItems.add(
            insertPosition,
            LiveViewModel.SportUiElement.SeasonElement(newSeason)
        )

        // Insert the new event after season header
        currentItems.add(
            insertPosition + 1,
            LiveViewModel.SportUiElement.EventElement(newEvent)
        )

        // The header sits at insertPosition and the event row directly after it, at insertPosition
        // + 1.
        println("Added new season at position $insertPosition: $newSeason")
    }

/**
 * For example, with rows [S, E, E, S, E], starting from 0 gives 3 and starting from 3 gives 5, the
 * list size.
 */
fun findNextSeasonIndex(
        items: List<LiveViewModel.SportUiElement>,
        currentSeasonIndex: Int
    ): Int {
        for (i in (currentSeasonIndex + 1) until items.size) {
            if (items[i] is LiveViewModel.SportUiElement.SeasonElement) {
                return i
            }
        }
        return items.size // Return end if no next season found
    }

fun sortEventsProperly(events: List<Event>): List<Event> {
        // Order: live events first, then earlier startedAt, then lower order, then id. Missing
        // start or order values sort last. For example, a live event starting at 200 comes before
        // a non-live one starting at 100.
        return events.sortedWith(
            compareBy<Event> {
                // Live events first
                if (it.live == true) 0 else 1
            }.thenBy {
                // Then by start time
                it.startedAt ?: Long.MAX_VALUE
            }.thenBy {
                // Then by order
                it.order ?: Int.MAX_VALUE
            }.thenBy {
                // Finally by ID for stable sorting
                it.id
            }
        )
    }

/**
 * Passes the adapter a fresh copy, so it never shares the MutableList that the season helpers edit
 * in place.
 */
fun updateAdapter(
        lifecycleScope: LiveFragment,
        newItems: List<LiveViewModel.SportUiElement>
    ) {
        val currentList = lifecycleScope.listAdapter.currentList.toList()

        lifecycleScope.listAdapter.submitList(newItems.toList()) {
            println("Adapter updated with ${newItems.size} items")
        }
    }

/** Collapses or expands the season of the header at [position], and redraws its rows. */
internal fun LiveViewModel.toggleSeason(listAdapter: LiveItemAdapter, item: LiveViewModel.SportUiElement.SeasonElement, position: Int) {
        val viewModel = this
        // Adds the season to collapsedSeason when its id is absent and removes a matching entry
        // when present. When collapsedSeason is null, the safe calls keep it null.
        viewModel.updateState { oldState ->
            val existingSeason = viewModel.state.value.collapsedSeason?.find {
                it.seasonId == item.season.id
            }
            // A season without an id makes !! throw.
            val element = LiveViewModel.CollapsedSeason(item.season.id!!, true)
            if (existingSeason == null) {
                return@updateState oldState.copy(
                    collapsedSeason = oldState.collapsedSeason?.plus(element)
                )
            } else {
                return@updateState oldState.copy(
                    collapsedSeason = oldState.collapsedSeason?.minus(element)
                )
            }
        }

        // The loop below treats the adapter position as an index into allSportEvents, so both
        // lists must line up.
        val oldMap =
            viewModel.allSportEvents.value

        // Refresh the clicked season and its items up to the next season header
        val currentIndex = position
        var currentItem = 1
        // Counts the header plus its rows. For example, a header at 4 with the next header at 7
        // gives currentItem 3, so rows 4 to 6 are redrawn. With no later header, the count runs to
        // the end of the list.
        while (currentIndex + currentItem < oldMap.size) {
            if (oldMap[currentIndex + currentItem] is LiveViewModel.SportUiElement.SeasonElement) {
                break
            }
            currentItem += 1
        }
        listAdapter.notifyItemRangeChanged(
            currentIndex,
            currentItem
        )
    }

/**
 * Opens the specifier sheet with the row's lines of the selected main market; false when the row
 * has none, and no sheet opens.
 */
internal fun Fragment.openSpecifierSheet(
        viewModel: LiveViewModel,
        eventElement: LiveViewModel.SportUiElement.EventElement,
        specifier: Map<String, String>
    ): Boolean {
        // Keeps markets that match the selected main market's marketRefId, have outcomes, are not
        // deactivated, and have frozen exactly false, so a null frozen is left out. Each kept
        // market becomes a Specifier built from its converted specifier key and value, and the
        // list is sorted by value. Null markets give an empty list.
        val listOfSpecifiers: List<Specifier> = eventElement.event.markets?.mapNotNull {
            val selectedMarket =
                viewModel.state.value.selectedMainMarket
            if (it.marketRefId == selectedMarket?.marketRefId &&
                !it.outcomes.isNullOrEmpty() &&
                it.status != MarketStatus.DEACTIVATED.status && it.frozen == false
            ) {
                val hasNotOutcomes =
                    !(it.status != MarketStatus.DEACTIVATED.status && it.frozen != true)
                Specifier(
                    it.getConvertedSpecifiers()?.key,
                    null,
                    it.getConvertedSpecifiers()?.value,
                    null,
                    hasNotOutcomes
                )
            } else null
        }?.sortedBy { it.value } ?: emptyList()

        // When no market matches the selected main market, no sheet opens.
        if (listOfSpecifiers.isNotEmpty()) {
            // A missing event id is sent as an empty string.
            val specifiersListData =
                SpecifierListData(
                    eventId = eventElement.event.id ?: "",
                    specifierList = listOfSpecifiers.map {
                        // Each line becomes a one-entry map of name to value; a null name or value
                        // turns into the text "null" through toString.
                        mapOf(
                            it.name.toString() to it.value.toString()
                        )
                    },
                    selectedSpecifier = specifier
                )
            safeNavigate(
                MainNavGraphDirections.actionGlobalSpecifiersBottomSheetDialogFragment(
                    specifiersListData
                )
            )
            return true
        }
        return false
    }

/** The row of that event takes the line picked in the specifier sheet. */
internal fun Fragment.applySpecifier(viewModel: LiveViewModel, listAdapter: LiveItemAdapter, selectedSpecifierData: SpecifierListData) {
        // Works on a copy; the shared list changes only when the emit below runs.
        val currentItems = viewModel.allSportEvents.value.toMutableList()
        val index = currentItems.indexOfFirst {
            it is LiveViewModel.SportUiElement.EventElement && it.event.id == selectedSpecifierData.eventId
        }
        println("sports specifier selected : $selectedSpecifierData")
        // If no event matches, nothing is emitted.
        if (index != -1) {
            // The cast holds because indexOfFirst matched only EventElement rows.
            val oldEvent = currentItems[index] as LiveViewModel.SportUiElement.EventElement
            val updatedEvent = oldEvent.copy(
                event = oldEvent.event.copy(
                    selectedSpecifier = selectedSpecifierData.selectedSpecifier
                )
            )
            currentItems[index] = updatedEvent
            // Runs in the fragment's own lifecycle scope, on the main thread, so the emit happens
            // before the row at that index is redrawn.
            lifecycleScope.launch {
                viewModel.allSportEvents.emit(currentItems)
                listAdapter.notifyItemChanged(index)
            }
        }
    }
