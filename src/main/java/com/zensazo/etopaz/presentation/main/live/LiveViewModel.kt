/*
 * Drives the live and sports event screens: it loads sports, banners, match descriptions and pages
 * of events through use cases, and keeps the resulting selections in a HomeState read through
 * getState and updateState. The usual path is getSports to pick a sport, getMatchDescriptions to
 * pick its first main market, and then getEvents or getLiveScheduleEvents, whose pages build up in
 * allSportEvents or allLiveScheduleEvent. Both lists share one paginationState and currentPage, so
 * a reset of either list restarts paging for both. Bet slip changes arrive from betSlipHandler and
 * are copied into the state map keyed by event id and into a replaying shared flow.
 */
package com.zensazo.etopaz.presentation.main.live

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.enums.general.TimeTypeModel
import com.zensazo.etopaz.common.extension.valueIfOutright
import com.zensazo.etopaz.common.util.StaticDataHolder
import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.feed.banner.BannerResponse
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescription
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.feed.events.LiveScheduleEvent
import com.zensazo.etopaz.data.remote.dto.feed.events.Season
import com.zensazo.etopaz.data.remote.dto.feed.widget.GetBetSlipSelectionsForWidgetsBody
import com.zensazo.etopaz.data.remote.dto.feed.widget.WidgetSelection
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler
import com.zensazo.etopaz.data.repository.HomeRepository
import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase
import com.zensazo.etopaz.domain.use_case.betslip.GetBetSlipSelectionsForWidgetsUseCase
import com.zensazo.etopaz.domain.use_case.home.GetBannersUseCase
import com.zensazo.etopaz.domain.use_case.home.GetEventsUseCase
import com.zensazo.etopaz.domain.use_case.home.GetLiveSchedulingUseCase
import com.zensazo.etopaz.domain.use_case.home.GetMatchDescriptionsUseCase
import com.zensazo.etopaz.domain.use_case.home.GetSportsUseCase
import com.zensazo.etopaz.presentation.main.home.HomeFragment
import com.zensazo.etopaz.presentation.main.home.banner.InternalPage
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * View model behind the live tab; HomeState is the state type handed to BaseViewModel, and the use
 * cases, DataStoreManager, SocketHandler and BetSlipHandler come from Hilt injection.
 */
@HiltViewModel
class LiveViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getBannersUseCase: GetBannersUseCase,
    private val getSportsUseCase: GetSportsUseCase,
    private val getMatchDescriptionsUseCase: GetMatchDescriptionsUseCase,
    private val getEventsUseCase: GetEventsUseCase,
    private val getLiveSchedulingUseCase: GetLiveSchedulingUseCase,
    private val accountDataUserCase: AccountDataUserUseCase,
    private val getBetSlipSelectionsForWidgetsUseCase: GetBetSlipSelectionsForWidgetsUseCase,
    private val dataStoreManager: DataStoreManager,
    val socketHandler: SocketHandler,
    private val homeRepository: HomeRepository,
    val betSlipHandler: BetSlipHandler,
) : BaseViewModel<LiveViewModel.HomeState>(savedStateHandle) {

    /**
     * A rendezvous Channel, so send suspends until a collector takes the account, and
     * receiveAsFlow hands each account to only one collector, never replaying it to a later one.
     */
    private val _userAccount = Channel<UserAccountDto>()
    val userAccount = _userAccount.receiveAsFlow()

    /**
     * Public and reassignable, so holders must read it again after it is replaced instead of
     * keeping the first flow object.
     */
    var statefulPagingData = MutableStateFlow(PagingData.empty<Any>())

    /**
     * With replay 1, a collector that starts late still gets the latest bet slip list at once, and
     * the extra buffer slot lets one emission through without waiting on slow collectors.
     */
    private val _betSlipUpdateFlow = MutableSharedFlow<Any?>(
        replay = 1,
        extraBufferCapacity = 1
    )
    val betSlipUpdateFlow: SharedFlow<Any?> = _betSlipUpdateFlow.asSharedFlow()

    init {
        // Settings are requested from the socket as soon as the view model exists, and again in
        // getSports after each successful load.
        socketHandler.getSettings()
        // Collected on the main dispatcher, so each bet slip list is written into state in arrival
        // order on the UI thread.
        viewModelScope.launch(Dispatchers.Main) {
            // associateBy keeps one item per eventId, the last one in the list, so a second
            // selection on the same event replaces the first in the map.
            betSlipHandler.betSlipItemsFlow.collect { items ->
                updateState { it.copy(selectedBetsMap = items.associateBy { item -> item.eventId }) }
                // Any bet slip emission also ends the loading indicator, even when getUserData set
                // it.
                updateState { it.copy(isLoading = false) }
            }
        }

        viewModelScope.launch {
            // allSportEvents deyəridnin yoxlanması
            allSportEvents?.collect { events ->
                Timber.d("all sport events size: ${events.size}")
            } ?: run {
                Log.e("LiveViewModel", "StateFlow is null - check dependency injection")
            }
        }

        // A second, separate collection of the same handler flow feeds betSlipUpdateFlow, so
        // screens can react to the raw list without going through HomeState.
        viewModelScope.launch {
            betSlipHandler.betSlipItemsFlow.collect { items ->
                _betSlipUpdateFlow.emit(items)
            }
        }
    }


    var selectedSportId: String? = "1:sr:sport:1"

    /**
     * Lazily starts the mapping at the first collector and keeps it running for the life of
     * viewModelScope; until then the value is null.
     */
    val selectedSport: StateFlow<SportResponse?> =
        getState().map { it.selectedSport }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null
        )

    val sportSelectedSport = getState().map { it.sportSelectedSport }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    /**
     * Not filtered with distinctUntilChanged, so it emits again on every state update, even when
     * the market is unchanged.
     */
    val selectedMainMarket = getState().map { it.selectedMainMarket }
    /**
     * These three emit only when their field actually changes, so unrelated state updates do not
     * wake their collectors.
     */
    val isLiveSports = getState().map { it.isLiveSports }.distinctUntilChanged()
    val sortId = getState().map { it.sortId }.distinctUntilChanged()
    val sportSortId = getState().map { it.sportSortId }.distinctUntilChanged()

    /**
     * LiveData holding the banners after login filtering; getBanners fills it.
     */
    private val _banners = MutableLiveData<List<BannerResponse>>()
    val banners: LiveData<List<BannerResponse>> = _banners

    /**
     * Sports list for the current tab, written by getSports and adjusted in place by the event
     * count helpers.
     */
    private val _sportsData = MutableStateFlow<List<SportResponse>>(emptyList())
    val sportsData: StateFlow<List<SportResponse>> = _sportsData.asStateFlow()

    private val _matchDescriptionsData = MutableStateFlow<MatchDescriptionsResponse?>(null)
    val matchDescriptionsData = _matchDescriptionsData.asStateFlow()

    /**
     * Descriptions for the current tab only; getMatchDescriptions clears it to null before each
     * request, and selectDefaultMainMarket fills it.
     */
    val currentMatchDescriptionsData = MutableStateFlow<MatchDescription?>(null)

    /**
     * WhileSubscribed(0) stops the mapping the moment the last collector leaves and restarts it on
     * the next one, keeping the last map as the value in between.
     */
    val selectedBetsMapFlow: StateFlow<Map<String, BetSlipItem>> =
        getState().map { it.selectedBetsMap }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0),
            emptyMap()
        )


    /**
     * Class-level filters that live apart from HomeState; getEvents reads this isBannerFilter
     * field for category and league, while its sport id follows the state's own isBannerFilter.
     */
    var catogoryId: String? = null
    var leagueId: String? = null
    var isBannerFilter: Boolean = false

    /**
     * Cleared to null whenever the event list is reset, by tab change, league pick or refresh.
     */
    var previousSeasonState: String? = null

    /**
     * Blocks the calling thread until the stored language index is read, then maps that index to a
     * Language with Language.from.
     */
    fun getDefLanguage(): Language = runBlocking {
        Language.from(async { dataStoreManager.getLanguageIndex() }.await())
    }

    /**
     * Fetches banners, removes login and register pages for logged-in users, then tells the socket
     * which events the coupon banners show.
     */
    fun getBanners() {
        getBannersUseCase.invoke(
            scope = viewModelScope,
            onSuccess = { response ->
                val filterBanners = if (dataStoreManager.isLoggedIn()) {
                    // A null response stays null here and becomes an empty list below, so the
                    // LiveData never holds null after a success.
                    response?.filter { it.internalPage !in listOf(InternalPage.LOGIN, InternalPage.REGISTER) }
                } else {
                    response
                }
                _banners.value = filterBanners ?: emptyList()

                // Aşkarlanan eventId'ləri toplayıb socket'ə göndəririk
                val eventIds = banners.value
                    ?.filter { it.type == "COUPON_BANNER" }
                    ?.flatMap { banner ->
                        banner.betLines?.map { it.eventId ?: "" } ?: emptyList()
                    } ?: emptyList()
                socketHandler.updateBanners(eventIds)
            }
        )
    }


    /**
     * Lowers a sport's eventCount by one without going below zero: 3 becomes 2, while 0 and null
     * both become 0 because the count is first raised to at least 1.
     */
    fun decreaseEventCountById(id: String) {
        val updatedList = sportsData.value.map { sport ->
            if (sport.referenceId == id) {
                sport.copy(eventCount = (sport.eventCount ?: 0).coerceAtLeast(1) - 1)
            } else {
                sport
            }
        }
        Timber.e("sport type count decrease : $updatedList")
        _sportsData.update { updatedList }
    }

    /**
     * Loads the market descriptions for a sport, and once the use case completes, reloads the
     * first page of either live schedule or normal events.
     */
    fun getMatchDescriptions(sportTypeId: String, isLiveSchedule: Boolean = false) {
        // Cleared first so nothing reads the previous sport's descriptions while the request is in
        // flight.
        currentMatchDescriptionsData.update {
            null
        }
        getMatchDescriptionsUseCase(
            scope = viewModelScope,
            params = sportTypeId,
            onSuccess = { response ->
                _matchDescriptionsData.value = response
                selectDefaultMainMarket(getState().value.isLiveSports)
                StaticDataHolder.setMatchDescriptionsData(response)
            },
            onComplete = {
                if (isLiveSchedule) {
                    // Both branches pass true, so the list is emptied and paging starts again from
                    // page 0.
                    getLiveScheduleEvents(true)
                } else {
                    getEvents(true)
                }
            }
        )
    }

    /**
     * Raises a sport's count by one, treating null as 0, so null becomes 1 and 4 becomes 5; there
     * is no upper bound.
     */
    fun increaseEventCountById(id: String) {
        val updatedList = sportsData.value.map { sport ->
            if (sport.referenceId == id) {
                sport.copy(eventCount = (sport.eventCount ?: 0) + 1)
            } else {
                sport
            }
        }
        Timber.e("sport type count increase : $updatedList")
        _sportsData.update { updatedList }

    }

    /**
     * Picks the live or pre-match descriptions from the stored response and makes their first main
     * market the selected one, or null when there is no response or no markets.
     */
    fun selectDefaultMainMarket(isLiveSports: Boolean) {
        matchDescriptionsData.value?.matchDescriptions(isLiveSports)
        val matchDescriptionData = matchDescriptionsData.value?.matchDescriptions(isLiveSports)
        currentMatchDescriptionsData.update {
            matchDescriptionData
        }
        updateState {
            it.copy(selectedMainMarket = matchDescriptionData?.mainMarkets?.firstOrNull())
        }
    }

    /**
     * Both banner id writes run in viewModelScope, so they return before DataStoreManager has
     * stored anything.
     */
    fun setBannerEventId(eventId: String) {
        viewModelScope.launch { dataStoreManager.setBannerEventId(eventId) }
    }

    fun removeBannerEventId(eventId: List<String>) {
        viewModelScope.launch { dataStoreManager.removeBannerEventIds(eventId) }
    }

    /**
     * Switches between home tabs: paging goes back to page 0 in the Initial state, the event list
     * is emptied and collapsed seasons are cleared.
     */
    fun changeHomeSportType(sportType: HomeFragment.HomeSportType) {
        viewModelScope.launch {
            previousSeasonState = null
            currentPage.emit(0)
            paginationState.emit(PagingStates.Initial)
            allSportEvents.emit(emptyList())
            // LIVE gives isLiveSports true and isFeatured false, FEATURED gives the reverse, and
            // any other type sets both to false.
            updateState {
                it.copy(
                    isLiveSports = (sportType == HomeFragment.HomeSportType.LIVE),
                    isFeatured = (sportType == HomeFragment.HomeSportType.FEATURED),
                    collapsedSeason = emptyList()
                )
            }
        }
    }

    /**
     * Only the outright flag changes; nothing is reloaded here.
     */
    fun changePreMatchType(preMatchType: PreMatchType) {
        viewModelScope.launch {
            updateState {
                it.copy(isOutright = preMatchType == PreMatchType.Outright)
            }
        }
    }

    /**
     * LIVE_MATCH sets isLiveSports true and any other live type sets it false, while liveType
     * itself records the exact choice that loadMoreEvents and getEvents later read.
     */
    fun changeLiveType(liveType: LiveType) {
        updateState {
            it.copy(
                isLiveSports = liveType == LiveType.LIVE_MATCH,
                liveType = liveType
            )
        }
    }

    /**
     * Requests the sports for the current tab and date range, then picks the selected sport from
     * the returned list and, if given, passes that selection to onSportSelected.
     */
    fun getSports(
        isLiveSports: Boolean,
        isFeatured: Boolean = false,
        eSport: String = "",
        isOutright: Boolean = false,
        isSearched: Boolean = false,
        searchedSportId: String? = null,
        isLiveSchedule: Boolean = false,
        needReset: Boolean = true,
        onSportSelected: ((SportResponse?) -> Unit)? = null
    ) {
        // Əvvəlcə params-u qur
        val startDate = when {
            // Live schedule uses the chosen day filter, pre-match non-featured uses the TimeType
            // range from state, and live or featured sends no start date.
            isLiveSchedule -> getState().value.currentLiveTimeFilter?.startDate
            !isLiveSports && !isFeatured -> TimeType.calculateDates(getState().value.timeType).startDate
            else -> null
        }
        val endDate = when {
            // Outright pre-match gets a start but no end date, so it is open ended, unlike the
            // bounded range used for other pre-match requests.
            !isLiveSports && !isFeatured && !isOutright -> TimeType.calculateDates(getState().value.timeType).endDate
            else -> null
        }
        // Featured wins over live: isLiveSports true with isFeatured true still asks for non-live
        // sports.
        val realIsLiveSports = !isFeatured && isLiveSports

        // Sonra invoke çağır
        getSportsUseCase.invoke(
            scope = viewModelScope,
            params = GetSportsUseCase.Params(isLiveSchedule = isLiveSchedule, isLive = realIsLiveSports, isFeatured = isFeatured, isOutright = isOutright, startDate = startDate, endDate = endDate),
            onSuccess = { sportList ->
                // Exclude the listed sport references from the list
                val filteredSportList = (sportList ?: emptyList()).filterNot { it.referenceId in listOf("0:bt:sport:1") }
                socketHandler.getSettings()
                socketHandler.setAllMarketsEventId("")

                updateState {
                    // On the live tab outright is always cleared; on other tabs the earlier
                    // outright choice is kept.
                    val updateIsOutright = if (!isLiveSports) it.isOutright else false
                    it.copy(
                        isLiveSports = isLiveSports,
                        isFeatured = isFeatured,
                        isOutright = updateIsOutright,
                        liveType = it.liveType,
                        selectedSport = when {
                            // A searched id that is not in the filtered list leaves no sport
                            // selected, with no fallback to the first one.
                            isSearched -> filteredSportList.find { item -> item.referenceId == searchedSportId }
                                .also { item -> println("searched sport id : ${item?.referenceId}") }

                            // The previous selection is kept when it is still in the new list,
                            // otherwise the first sport is used, or null when the filtered list
                            // is empty.
                            !needReset || it.isBannerFilter -> filteredSportList.find { item -> item.referenceId == it.selectedSport?.referenceId }
                                ?: filteredSportList.firstOrNull()

                            else -> filteredSportList.firstOrNull()
                        },
                        sportSelectedSport = if (!needReset || it.isBannerFilter) filteredSportList.find { item -> item.referenceId == it.sportSelectedSport?.referenceId } ?: filteredSportList.firstOrNull() else filteredSportList.firstOrNull(),
                        collapsedSeason = emptyList()
                    )
                }
                _sportsData.emit(filteredSportList)
                onSportSelected?.invoke(getState().value.selectedSport)
            }
        )
    }

    /**
     * A league picked in search (key_search_league): the search left its sport and league in the
     * state, so the tab's sports are loaded again keeping that sport, whose events the league narrows.
     */
    fun setLeague(data: Any) {
        // The data argument is not read; the sport comes from state, using selectedSport on the
        // live tab and sportSelectedSport otherwise.
        val state = getState().value
        previousSeasonState = null
        val sport = if (state.isLiveSports) state.selectedSport else state.sportSelectedSport
        getSports(isLiveSports = state.isLiveSports, isSearched = true, searchedSportId = sport?.referenceId, needReset = false)
    }

    /**
     * Asks the server about widget bet lines and adds each non-null result to the bet slip through
     * betSlipHandler.
     */
    fun getBetSlipSelectionForWidget(eventList: List<GetBetSlipSelectionsForWidgetsBody.WidgetBetItem>) {
        getBetSlipSelectionsForWidgetsUseCase.invoke(
            scope = viewModelScope,
            params = GetBetSlipSelectionsForWidgetsBody(eventList),
            onSuccess = { data ->
                data?.forEach {
                    if (it != null) {
                        betSlipHandler.addWidgetBet(
                            eventId = it.eventId ?: "",
                            marketId = "${it.eventId}${it.marketHash}",
                            outcomeId = it.outcomeRefId ?: "",
                            outcomeStatus = it.outcomeStatus ?: 0,
                            marketStatus = it.marketStatus ?: 0,
                            odds = it.odd ?: 0.0,
                            eventName = it.eventName ?: "",
                            closed = it.marketStatus == null || it.marketStatus != 0,
                            frozen = it.marketFrozen == true,
                            marketHash = it.marketHash ?: "",
                            marketRefId = it.marketRefId ?: "",
                            marketName = it.marketName,
                            marketLabel = it.marketName,
                            outcomeName = it.outcomeName,
                            sportTypeId = it.sportTypeId,
                            tournamentId = it.tournamentId,
                            live = it.live ?: false,
                            eventType = it.eventType ?: 1,
                            mbn = it.mbn
                        )
                    }
                }
            }
        )
    }

    /**
     * Loads the account and raises then clears isLoading around the call; errors go only to the
     * log.
     */
    fun getUserData() {
        accountDataUserCase.invoke(
            scope = viewModelScope,
            params = Unit,
            onStart = { updateState { it.copy(isLoading = true) } },
            onSuccess = { result ->
                viewModelScope.launch {
                    // Sent from its own coroutine because send on the rendezvous channel suspends
                    // until the UI collects the value.
                    result?.let { _userAccount.send(it) }
                }
            },
            onError = { Timber.e(it) },
            onComplete = { updateState { it.copy(isLoading = false) } }
        )
    }

    /**
     * Removal happens asynchronously, and the change comes back through betSlipItemsFlow into
     * selectedBetsMap.
     */
    fun removeUserBet(eventId: String) {
        viewModelScope.launch {
            betSlipHandler.removeFromBetSlip(eventId)
        }
    }

    /**
     * True only when the bet stored for this event has the same market hash and outcome; since the
     * map holds one bet per event, another outcome of the same event returns false.
     */
    fun selectedBetSlipItem(eventId: String, marketHash: String, outcomeRefId: String): Boolean {
        val bet = getState().value.selectedBetsMap[eventId]
        return bet != null && bet.marketHash == marketHash && bet.outcomeId == outcomeRefId
    }

    /**
     * Puts an outcome on the bet slip off the main thread, through the banner path or the normal
     * one.
     */
    fun addToBetSlip(
        event: Event,
        market: EventMarket?,
        marketSpecifiers: Map<String, String>?,
        outcome: EventOutcomeData,
        isOutright: Boolean = false,
        isBanner: Boolean = false,
        belongingEventId: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The banner path receives neither isOutright nor belongingEventId.
            if (isBanner) betSlipHandler.addToBannerBetSlip(event, market, marketSpecifiers, outcome)
            else betSlipHandler.addToBetSlip(
                event = event,
                market = market,
                marketSpecifiers = marketSpecifiers,
                outcome = outcome,
                isOutright = isOutright,
                belongingEventId = belongingEventId
            )
        }
    }

    /**
     * Requests the next page only after a page has loaded; Initial and Loading are ignored, and
     * EndReached stops paging for good until a reset.
     */
    fun loadMoreEvents() {
        viewModelScope.launch {
            // EndReached is a data class carrying a count, so it is matched by type, while the
            // object states are compared with equality.
            if (paginationState.value is PagingStates.EndReached) return@launch
            if (paginationState.value == PagingStates.Loaded) {
                if (getState().value.liveType == LiveType.LIVE_SCHEDULE) {
                    getLiveScheduleEvents(shouldReset = false)
                } else {
                    getEvents(shouldReset = false)
                }
            }
        }
    }

    /**
     * Loads one page of 15 live schedule events for the selected sport and day and appends it to
     * allLiveScheduleEvent.
     */
    suspend fun getLiveScheduleEvents(shouldReset: Boolean) {
        // A call made while a page is loading returns at once, so two quick scroll events do not
        // fetch the same page twice.
        if (paginationState.value == PagingStates.Loading) return
        // A reset also rewinds the paging cursor shared with getEvents.
        if (shouldReset) {
            allLiveScheduleEvent.emit(emptyList())
            paginationState.emit(PagingStates.Initial)
            currentPage.emit(0)
        }
        paginationState.emit(PagingStates.Loading)

        val currentLiveScheduleState = getState().value
        var sportTypeId = currentLiveScheduleState.selectedSport?.referenceId
        val startDate = currentLiveScheduleState.currentLiveTimeFilter?.startDate
        // The ALL sport id becomes null so that the request is not narrowed to a sport.
        if (sportTypeId == SportType.ALL.id)
            sportTypeId = null
        val pageSize = 15
        // The offset follows the page count: on page 2 it is 2 * 15 = 30.
        val offset = currentPage.value * pageSize

        getLiveSchedulingUseCase.invoke(
            scope = viewModelScope,
            params = GetLiveSchedulingUseCase.Params(startDate = startDate, sportTypeId = sportTypeId, offset = offset, limit = pageSize),
            onSuccess = { events ->
                val result = events ?: emptyList()
                if (result.isEmpty()) {
                    // An empty page ends paging and records how many items were loaded in total,
                    // for example 45 after three full pages.
                    paginationState.emit(PagingStates.EndReached(allLiveScheduleEvent.value.size))
                } else {
                    paginationState.emit(PagingStates.Loaded)
                    // The page number moves forward only when rows arrived, so the next call asks
                    // for the following offset.
                    currentPage.emit(currentPage.value + 1)
                    allLiveScheduleEvent.emit(allLiveScheduleEvent.value + result.map { SportUiElement.LiveSchedule(it) })
                }
            }
        )
    }


    /**
     * Both refresh methods clear the season marker and reload their list from page 0.
     */
    fun refreshEvents() {
        viewModelScope.launch {
            previousSeasonState = null
            getEvents(shouldReset = true)
        }
    }

    fun refreshLiveScheduleEvents() {
        viewModelScope.launch {
            previousSeasonState = null
            getLiveScheduleEvents(shouldReset = true)
        }
    }

    /**
     * Loads one page of 15 events for the current tab, sport, league and date range, or only
     * clears the list first when shouldReset is true.
     */
    suspend fun getEvents(shouldReset: Boolean) {
        if (paginationState.value == PagingStates.Loading) return
        // State is captured before the reset, and the same snapshot goes to handleEventResponse
        // along with the events.
        val value = getState().value
        if (shouldReset) {
            allSportEvents.emit(emptyList())
            paginationState.emit(PagingStates.Initial)
            currentPage.emit(0)
        }
        Timber.e("is banner filter: $isBannerFilter")

        paginationState.emit(PagingStates.Loading)

        // Live and featured use selectedSport; pre-match uses the banner sport when the state's
        // banner filter is on, and sportSelectedSport otherwise.
        val sportTypeId = if (value.isLiveSports || value.isFeatured) {
            value.selectedSport?.referenceId
        } else {
            if (value.isBannerFilter) value.bannerSportId else value.sportSelectedSport?.referenceId
        }
        val catagoryId: String? = if (value.isLiveSports || value.isFeatured) {
            value.catagoryId
        } else {
            if (isBannerFilter) value.bannerCategoryId else value.sportsCatagoryId
        }
        val leagueId: String? = if (value.isLiveSports || value.isFeatured) {
            value.leagueId
        } else {
            if (isBannerFilter) value.bannerLeagueId else value.sportsLeagueId
        }
        // On live or featured only the E_SOCCER sport gets a date range, today's, and other sports
        // send none; pre-match always uses the range from timeType.
        val startDate: Long? = if (value.isLiveSports || value.isFeatured) {
            if (sportTypeId == SportType.E_SOCCER.id)
                TimeType.calculateDates(TimeType.TODAY).startDate
            else
                null
        } else {
            TimeType.calculateDates(value.timeType).startDate
        }
        val endDate: Long? = if (value.isLiveSports || value.isFeatured) {
            if (sportTypeId == SportType.E_SOCCER.id)
                TimeType.calculateDates(TimeType.TODAY).endDate
            else
                null
        } else {
            TimeType.calculateDates(value.timeType).endDate
        }
        // Live uses sortId and every other tab uses sportSortId; a null value is sent as 1 below.
        val sortId: Int? = if (value.isLiveSports) value.sortId else value.sportSortId


        val isLiveSports = value.isLiveSports
        val isFeatured = value.isFeatured

        val isOutright = value.isOutright
        val pageSize = 15
        val offset = currentPage.value * pageSize

        val isLiveSchedule = value.liveType == LiveType.LIVE_SCHEDULE

        // Category and league are chosen again here by the isBannerFilter field, overriding the
        // earlier choice when it is true; a missing sport id is sent as an empty string.
        val params = GetEventsUseCase.Params(
            isFeatured = isFeatured.valueIfOutright(isOutright),
            isLiveSchedule = isLiveSchedule,
            categoryId = if (isBannerFilter) value.bannerCategoryId else catagoryId,
            leagueID = if (isBannerFilter) value.bannerLeagueId else leagueId,
            startDate = startDate.valueIfOutright(isOutright),
            endDate = endDate.valueIfOutright(isOutright),
            live = (!isFeatured && isLiveSports).valueIfOutright(isOutright),
            sortId = sortId ?: 1,
            sportTypeId = sportTypeId ?: "",
            offset = offset,
            limit = pageSize,
            isOutright = isOutright
        )

        // onComplete does nothing, so paging leaves the Loading state only through whatever
        // handleEventResponse sets.
        getEventsUseCase(
            scope = viewModelScope,
            params = params,
            onSuccess = { events -> handleEventResponse(events, value) },
            onComplete = {}
        )
    }

    /**
     * A single immutable snapshot of the screen; every change goes through copy in updateState.
     */
    data class HomeState(
        val isLoading: Boolean = false,
        val isLiveSports: Boolean = false,
        val isSearched: Boolean = false,
        val isFeatured: Boolean = false,
        val isOutright: Boolean = false,
        val isTimeSheetExpanded: Boolean = false,
        val liveType: LiveType = LiveType.LIVE_MATCH,
        val selectedBetsMap: Map<String, BetSlipItem> = emptyMap(),
        val selectedSport: SportResponse? = null,
        val sportSelectedSport: SportResponse? = null,
        val selectedMainMarket: MainMarket? = null,
        val previousSelectedId: String? = null,
        val previousSportSelectedId: String? = null,
        val collapsedSeason: List<CollapsedSeason>? = emptyList(),
        val visibleEventsId: List<String>? = emptyList(),
        val catagoryId: String? = null,
        val leagueId: String? = null,
        val isBannerFilter: Boolean = false,
        val sportsCatagoryId: String? = null,
        val bannerLeagueId: String? = null,
        val bannerCategoryId: String? = null,
        val bannerSportId: String? = null,
        val sportsCatagoryName: String? = null,
        val sportsLeagueId: String? = null,
        val sportsLeagueName: String? = null,
        val startDate: Long? = null,
        val endDate: Long? = null,
        val timeType: TimeType? = TimeType.TODAY,
        val liveTimeModels: List<TimeTypeModel> = TimeType.getNext7Days(AppSettings.language ?: ""),
        val currentLiveTimeFilter: TimeTypeModel? = liveTimeModels.first(),
        val sortId: Int? = 1,
        val sportSortId: Int? = 1,
        val uniqueTournamentCategoryComponentId: String? = null
    )

    /**
     * Per-season collapsed flag; tab changes and new sports lists reset the state list to empty.
     */
    data class CollapsedSeason(
        val seasonId: String = "",
        val isCollapsed: Boolean = false
    )

    /**
     * Each view model starts from HomeState defaults: the LIVE_MATCH type, the TODAY range, sort 1
     * and no sport selected.
     */
    override fun getInitialState() = HomeState()


    // paging events

    sealed interface PagingStates {
        // The three states without data are singletons, so equality checks on them are reliable.
        object Loading : PagingStates
        object Loaded : PagingStates
        object Initial : PagingStates
        data class EndReached(val itemCount: Int) : PagingStates
    }

    /**
     * A single paging cursor shared by the event list and the live schedule list.
     */
    val paginationState = MutableStateFlow<PagingStates>(PagingStates.Initial)
    /**
     * Zero-based count of pages already loaded; reset to 0 on every list reset.
     */
    internal val currentPage = MutableStateFlow(0)
    /**
     * Events for the live, featured and pre-match tabs, while allLiveScheduleEvent holds only
     * LiveSchedule rows.
     */
    val allSportEvents = MutableStateFlow<List<SportUiElement>>(emptyList())
    val allLiveScheduleEvent = MutableStateFlow<List<SportUiElement>>(emptyList())

    init {
        // Declared after allSportEvents, so the list exists: the socket follows the listed events
        // and outright seasons as the list changes, socket adds and removes included.
        viewModelScope.launch { allSportEvents.collect(SocketAllEventsCollector(this@LiveViewModel)) }
    }

    /**
     * Row types for the event lists: regular events, live schedule events, outcome groups and
     * seasons.
     */
    sealed class SportUiElement {
        /**
         * isOutright marks an event row that is shown in outright form.
         */
        data class EventElement(
            val event: Event,
            val isOutright: Boolean = false
        ) : SportUiElement()

        data class LiveSchedule(
            val event: LiveScheduleEvent
        ) : SportUiElement()

        /**
         * Groups outcomes with the event they belong to, so a row can be drawn and bet on without
         * looking the event up again.
         */
        data class OutcomeElement(
            val outcomes: List<EventOutcomeData>,
            val eventData: Event
        ) : SportUiElement()

        /**
         * A season row; collapsed seasons are tracked by seasonId in HomeState.collapsedSeason.
         */
        data class SeasonElement(
            val season: Season
        ) : SportUiElement()
    }

}
