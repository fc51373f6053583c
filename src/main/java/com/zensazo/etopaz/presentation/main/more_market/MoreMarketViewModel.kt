/*
 * Loads one event's details and builds the UI state for its full market screen, merging live
 * market updates from the socket and regrouping markets into the selected market group.
 * getEventDetails starts a chain: it stores the event, then loads market groups for its sport, and
 * on success of that call configureEventMarkets turns the markets into groupedEventMarkets. Each
 * socket market update is merged into eventDetails.markets with an odd-change direction per
 * outcome, and the grouping is then rebuilt for the current option. Ungrouped markets appear only
 * after getMatchDescriptions has filled matchDescriptionsData, because configureEventMarkets reads
 * it to decide which leftover markets to show.
 */
package com.zensazo.etopaz.presentation.main.more_market

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.util.StaticDataHolder
import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.common.util.network.WatchersSocketHandler
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.dto.more_market.GroupedEventMarketDetailData
import com.zensazo.etopaz.data.remote.dto.more_market.MarketGroupData
import com.zensazo.etopaz.data.remote.dto.more_market.MoreMarketState
import com.zensazo.etopaz.data.remote.dto.more_market.SingleGroupedEventMarketDetailData
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler
import com.zensazo.etopaz.domain.use_case.home.GetEventBroadcastUseCase
import com.zensazo.etopaz.domain.use_case.home.GetEventDetailMarketsUseCase
import com.zensazo.etopaz.domain.use_case.home.GetEventDetailsUseCase
import com.zensazo.etopaz.domain.use_case.home.GetMatchDescriptionsUseCase
import com.zensazo.etopaz.domain.use_case.home.GetWidgetTokenUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

import com.zensazo.etopaz.data.repository.MenuRepository
import timber.log.Timber

/**
 * State lives in the BaseViewModel state flow; every change here goes through updateState copies
 * of MoreMarketState.
 */
@HiltViewModel
class MoreMarketViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getEventDetailsUseCase: GetEventDetailsUseCase,
    private val getEventBroadcastUseCase: GetEventBroadcastUseCase,
    private val getWidgetTokenUseCase: GetWidgetTokenUseCase,
    private val getEventDetailMarketsUseCase: GetEventDetailMarketsUseCase,
    val betSlipHandler: BetSlipHandler,
    val socketHandler: SocketHandler,
    private val getMatchDescriptionsUseCase: GetMatchDescriptionsUseCase,
    val dataStoreManager: DataStoreManager,
    val watchersSocketHandler: WatchersSocketHandler,
    private val menuRepository: MenuRepository,
) : BaseViewModel<MoreMarketState>(savedStateHandle) {
    /**
     * All screen data starts empty and loading flags start at their MoreMarketState defaults until
     * getEventDetails runs.
     */
    override fun getInitialState() = MoreMarketState()

    /**
     * Holds the name of the chosen market group; the empty string is the "all markets" option,
     * matching the blank-named group that getMarketGroups puts at index 0.
     */
    private val _selectedMarketOption = MutableStateFlow("")
    val selectedMarketOption: StateFlow<String> = _selectedMarketOption

    /**
     * Starts as false until the data store emits; the upstream stays active until 5 seconds after
     * the last subscriber leaves.
     */
    val isLoggedInFlow: StateFlow<Boolean> = dataStoreManager.isLoggedInFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Read by configureEventMarkets: its market ids decide which markets not claimed by a template
     * may be shown.
     */
    private val _matchDescriptionsData = MutableStateFlow<MatchDescriptionsResponse?>(null)
    val matchDescriptionsData = _matchDescriptionsData.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Keyed by eventId, so the map holds one bet slip item per event; if two items share
            // an event, associateBy keeps the last one.
            betSlipHandler.betSlipItemsFlow.collect { items ->
                updateState { it.copy(selectedBetsMap = items.associateBy { item -> item.eventId }) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Merges each batch of socket market updates into the current event; an empty batch
            // changes nothing and does not regroup.
            socketHandler.marketUpdates.collect { updatedMarkets ->
                if (updatedMarkets.isEmpty()) return@collect

                updateState { state ->
                    val currentEvent = state.eventDetails
                    // Before event details load, currentEvent is null and the merged list is
                    // discarded, because null?.copy leaves eventDetails null.
                    val currentMarkets = currentEvent?.markets?.toMutableList() ?: mutableListOf()

                    updatedMarkets.forEach { newMarketData ->
                        val existingIndex =
                            currentMarkets.indexOfFirst { it.marketHash == newMarketData.marketHash }
                        val existingMarket =
                            if (existingIndex != -1) currentMarkets[existingIndex] else null


                        // Each outcome is looked up in the old market by comparing the old id with
                        // the new outcomeRefId; the result is then ordered by the number after the
                        // last ':' in outcomeRefId, so "x:10" follows "x:2", and ids without a
                        // numeric tail sort first.
                        val sortedOutcomesWithChanges = newMarketData.outcomes?.map { newOutcome ->


                            val existingOutcome =
                                existingMarket?.outcomes?.find { it.id == newOutcome.outcomeRefId }

                            // Missing odds count as 0.0, so an outcome with no earlier version and
                            // any positive odd is marked INCREASED; for example old 1.80 to new
                            // 1.65 gives DECREASED.
                            val existingOdd: Double = existingOutcome?.odd ?: 0.0
                            val newOdd: Double = newOutcome.odd ?: 0.0

                            val changeType = when {
                                existingOdd > newOdd -> SocketHandler.OddChangeType.DECREASED
                                existingOdd < newOdd -> SocketHandler.OddChangeType.INCREASED
                                else -> SocketHandler.OddChangeType.NONE
                            }


                            // The socket names an outcome by its ref id, which the details give as id.
                            newOutcome.copy(id = newOutcome.outcomeRefId, oddChangeType = changeType.ordinal)

                        }?.sortedBy { outcome ->
                            outcome.outcomeRefId?.split(':')?.lastOrNull()?.toIntOrNull()
                        }


                        // Outcomes are replaced wholesale, so outcomes absent from the update
                        // disappear; names, specifiers, mbn and marketRefId keep their old values
                        // when the update leaves them null.
                        val finalMarketToAdd = if (existingMarket != null) {
                            existingMarket.copy(
                                frozen = newMarketData.frozen,
                                status = newMarketData.status,
                                feedSeasonResponseDynamic = newMarketData.feedSeasonResponseDynamic,
                                marketHash = newMarketData.marketHash,
                                outcomes = sortedOutcomesWithChanges ?: emptyList(),
                                names = newMarketData.names ?: existingMarket.names,
                                specifiers = newMarketData.specifiers ?: existingMarket.specifiers,
                                mbn = newMarketData.mbn ?: existingMarket.mbn,
                                marketRefId = newMarketData.marketRefId ?: existingMarket.marketRefId
                            )
                        } else {
                            // A market unseen before is taken as sent, with a null outcome list
                            // turned into an empty list.
                            newMarketData.copy(
                                outcomes = sortedOutcomesWithChanges ?: emptyList(),
                                specifiers = newMarketData.specifiers
                            )
                        }

                        if (existingIndex != -1) {
                            currentMarkets[existingIndex] = finalMarketToAdd
                        } else {
                            currentMarkets.add(finalMarketToAdd)
                        }
                    }
                    // Only markets change; all other event fields stay as they were.
                    state.copy(eventDetails = currentEvent?.copy(markets = currentMarkets))
                }

                // Runs after the state update so the regrouping reads the merged markets, keeping
                // the current group selection.
                configureEventMarkets(selectedMarketOption.value)
            }
        }

        // Disconnecting first ensures the screen starts on a fresh watchers connection.
        watchersSocketHandler.disconnect()
        watchersSocketHandler.connect()
    }


    /**
     * Joins the given room and mirrors its last message into state; each call launches another
     * collector that lives until the view model is cleared.
     */
    fun observeLastMessageFlow(roomId: String) {
        watchersSocketHandler.emitRoomId(roomId)
        viewModelScope.launch {
            watchersSocketHandler.lastMessage.collectLatest { data ->
                updateState { it.copy(lastMessageData = data) }
            }
        }
    }

    /**
     * After clearing, the watchers socket is reconnected and moved back to the "general" room.
     */
    override fun onCleared() {
        super.onCleared()
        watchersSocketHandler.disconnect()
        watchersSocketHandler.connect()
        watchersSocketHandler.emitRoomId("general")

    }

    fun updateSelectedTab(selectedTab: BetRadarTab) {
        updateState { it.copy(selectedTab = selectedTab) }
    }

    /**
     * True only when the event's bet slip item has both the given marketHash and the given outcome
     * id; with no item for the event the comparison is against null and gives false.
     */
    fun selectedBetSlipItem(
        eventId: String,
        marketHash: String,
        outcomeRefId: String
    ): Boolean {
        val betSlipItemData: BetSlipItem? = state.value.selectedBetsMap[eventId]
        return betSlipItemData?.marketHash == marketHash && betSlipItemData.outcomeId == outcomeRefId
    }


    /**
     * Only stores the option; callers regroup by calling configureEventMarkets afterwards.
     */
    fun setSelectedMarketOption(option: String) {
        Timber.d("Setting selected option to: $option")
        _selectedMarketOption.value = option
    }

    /**
     * isLoading is cleared by configureEventMarkets when the market groups load, or by either
     * error handler; the event is stored before getMarketGroups runs because that call reads
     * eventDetails when it returns.
     */
    fun getEventDetails(eventId: String) {
        updateState { it.copy(isLoading = true) }
        getEventDetailsUseCase.invoke(
            viewModelScope,
            eventId,
            onSuccess = { result ->
                socketHandler.setAllMarketsEventId(result?.id ?: "")

                updateState {
                    // isLiveSports is true only when live is exactly true; a null live counts as
                    // not live.
                    it.copy(
                        eventDetails = result,
                        isLiveSports = result?.live == true
                    )
                }
                getMarketGroups(result?.sportTypeRefId)

                if (listOf(SportType.E_SOCCER.id, SportType.E_BASKETBALL.id).contains(result?.sportTypeRefId)) {
                    // The widget token is fetched only for e-soccer and e-basketball events.
                    getWidgetToken()
                }
                observeLastMessageFlow(result?.id ?: "")

                if (result?.hasStream == true) {
                    // With a stream, the user's bet check and broadcast fetch run and the MATCH
                    // tab opens; otherwise the INFO tab opens.
                    checkUserBet(result.id)
                    getEventBroadcast(eventId)
                    updateSelectedTab(BetRadarTab.MATCH)
                } else {
                    updateSelectedTab(BetRadarTab.INFO)
                }
            },
            onError = {
                updateState {
                    it.copy(
                        isLoading = false
                    )
                }
            })
    }

    /**
     * A failed fetch clears any earlier stream URL so the broadcast flag and URL stay consistent.
     */
    fun getEventBroadcast(eventId: String) {
        getEventBroadcastUseCase.invoke(
            viewModelScope, eventId, onSuccess = { result ->
                updateState { it.copy(streamUrl = result, hasBroadcast = true) }
            },
            onError = {
                updateState { it.copy(streamUrl = null, hasBroadcast = false) }
            })
    }

    /**
     * Whether the signed-in user has an open ticket on the event: its stream is for such a user,
     * and without one the stream area shows the lock panel.
     */
    private fun checkUserBet(eventId: String?) {
        // The && short-circuits, so a signed-out user gets false without a ticket request; a
        // failed ticket request also counts as no bet.
        viewModelScope.launch {
            val hasUserBet = dataStoreManager.isLoggedIn() && runCatching { menuRepository.getOpenTickets() }.getOrNull()
                ?.items.orEmpty().any { ticket -> ticket.betLines.orEmpty().any { it.eventId == eventId } }
            updateState { it.copy(hasUserBet = hasUserBet) }
        }
    }

    /**
     * Stores the token in lcpToken; no error handler is given, so a failure leaves the old value.
     */
    private fun getWidgetToken() {
        getWidgetTokenUseCase.invoke(
            viewModelScope,
            null,
            onSuccess = { result ->
                updateState { it.copy(lcpToken = result) }

            })
    }

    /**
     * The new selection reaches state through the betSlipItemsFlow collector started in init, not
     * through this method.
     */
    fun addToBetSlip(
        event: Event?,
        market: EventMarket?,
        marketSpecifiers: Map<String, String>?,
        outcome: EventOutcomeData?,
        selectedSpecifier: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.addToBetSlip(
                event,
                market,
                marketSpecifiers,
                outcome = outcome
            )
        }
    }

    /**
     * Keeps groups for the event's sport that contain at least one market ref id of a
     * non-deactivated event market, then prepends a blank-named "all" group; for example groups A
     * (ref 1) and B (ref 5) with ref 5 deactivated give ["", A].
     */
    fun getMarketGroups(sportTypeRefId: String?) {
        getEventDetailMarketsUseCase.invoke(viewModelScope, Unit, onSuccess = { result ->
            val filteredData: List<MarketGroupData>? = result?.filter { marketData ->
                marketData.sportId == sportTypeRefId
            }

            // marketRefId-lər (status-a əsasən)
            val allowedIds = state.value.eventDetails?.markets
                ?.filter { it.status != MarketStatus.DEACTIVATED.status }
                ?.map { it.marketRefId }
                ?.toHashSet()
                ?: emptyList()

            val finalData = filteredData
                ?.filter { marketGroup ->
                    marketGroup.templateList
                        ?.flatMap { it.resultTypes }
                        ?.any { it.marketRefId in allowedIds } == true
                }
                ?.toMutableList()
                ?.apply {
                    // This blank group becomes firstItem below, so the selection is reset to the
                    // "all" option after each load.
                    add(0, MarketGroupData(name = ""))
                }

            updateState { it.copy(marketGroups = finalData ?: emptyList()) }

            val firstItem = finalData?.firstOrNull()
            val marketName = firstItem?.name ?: ""

            setSelectedMarketOption(marketName)
            configureEventMarkets(selectedMarketOption.value)
        }, onError = { updateState { it.copy(isLoading = false) } })

    }

    /**
     * Removing by eventId clears whatever outcome of that event was selected, since the bet slip
     * map holds one item per event.
     */
    fun removeUserBet(eventId: String) {
        Timber.e("removeUserBet")

        viewModelScope?.launch {
            betSlipHandler.removeFromBetSlip(eventId = eventId)
        }
    }

    /**
     * The result is kept both in this view model's flow and in StaticDataHolder.
     */
    fun getMatchDescriptions(sportTypeId: String) {

        getMatchDescriptionsUseCase.invoke(
            viewModelScope,
            sportTypeId,
            onSuccess = {
                _matchDescriptionsData.value = it
                StaticDataHolder.matchDescriptionsData = it
            })
    }


    /**
     * Builds groupedEventMarkets from the templates of the selected group; with a null or empty
     * option it merges all groups' templates and also appends ungrouped markets that are active
     * and described in the match descriptions.
     */
    fun configureEventMarkets(selectedMarketOption: String?) {


        val availableMarketGroups = state.value.marketGroups

        // A named option with no matching group yields null templates, so only an empty grouped
        // list results.
        val selectedMarketGroupTemplates =
            if (!selectedMarketOption.isNullOrEmpty() && selectedMarketOption != "") {
                availableMarketGroups.find { it.name == selectedMarketOption }?.templateList
            } else {

                mergeAllTemplates(availableMarketGroups)
            }



        println("selectedMarketGroupTemplates: ${selectedMarketGroupTemplates}")


        val eventDetails = state.value.eventDetails
        val eventMarkets = eventDetails?.markets?.toMutableList()
        // Capacities are sizing hints only; ungroupedMarkets gets room for every market only in
        // the "all" case.
        val groupedEventMarkets = ArrayList<GroupedEventMarketDetailData>(
            selectedMarketGroupTemplates?.count() ?: 0
        )
        val ungroupedMarkets = ArrayList<GroupedEventMarketDetailData>(
            if (!selectedMarketOption.isNullOrEmpty() && selectedMarketOption != "" || eventMarkets == null) 0 else eventMarkets.count()
        )


        // Templates look markets up by marketRefId; groupedMarketRefIds is filled as the helpers
        // claim markets.
        val marketsMap = eventMarkets?.groupBy { it.marketRefId } ?: emptyMap()
        val groupedMarketRefIds = HashSet<String>()
        // Descriptions are chosen by the event's live flag and keyed by market id; before
        // getMatchDescriptions succeeds this map is empty.
        val matchDescriptionsMarkets =
            matchDescriptionsData.value?.matchDescriptions(state.value.eventDetails?.live == true)?.markets?.filterNotNull()
                ?.associateBy { it.id.orEmpty() } ?: emptyMap()

        // A template whose only result type is named "{specifier}" goes to the specifier handler;
        // every other template goes to the multiple-result-type handler.
        selectedMarketGroupTemplates?.forEach { template ->
            if (template.resultTypes.count() == 1 && template.resultTypes.first().name == "{specifier}") {
                handleSpecifierTemplate(
                    template, marketsMap, groupedMarketRefIds, state.value.eventDetails,
                    matchDescriptionsMarkets, groupedEventMarkets
                )
            } else {
                processMultipleResultTypesTemplate(
                    template,
                    marketsMap,
                    groupedMarketRefIds,
                    groupedEventMarkets,
                    matchDescriptionsMarkets
                )
            }
        }


        // In the "all" case, the hash of every market already placed by a template is recorded so
        // it is not shown again as ungrouped.
        if (selectedMarketOption.isNullOrEmpty()) {


            groupedEventMarkets.forEach {
                it.marketOutcomes.forEach { marketOutcomes ->
                    marketOutcomes.marketDetails?.let { details ->
                        groupedMarketRefIds.add(details.marketHash ?: "")
                    }

                }
            }

            // Only markets whose ref id appears in the match descriptions may be shown as
            // ungrouped.
            val allowedRefIds = matchDescriptionsMarkets.keys

            // Each remaining market becomes its own group with one entry holding all its outcomes.
            eventMarkets?.forEach { market ->
                if (!groupedMarketRefIds.contains(market.marketHash) &&
                    market.status != MarketStatus.DEACTIVATED.status &&
                    allowedRefIds.contains(market.marketRefId)
                ) {
                    ungroupedMarkets.add(
                        GroupedEventMarketDetailData(
                            marketDetails = market,
                            marketOutcomes = listOf(
                                SingleGroupedEventMarketDetailData(
                                    marketDetails = market,
                                    marketOutcomes = market.outcomes
                                )
                            )
                        )
                    )
                }

            }
        }




        // Ungrouped markets follow the template groups, and loading ends here for both the initial
        // load and socket-driven regrouping.
        updateState {
            it.copy(
                groupedEventMarkets = if (!selectedMarketOption.isNullOrEmpty() && selectedMarketOption != "") groupedEventMarkets else groupedEventMarkets + ungroupedMarkets,
                isLoading = false
            )
        }
    }


}
