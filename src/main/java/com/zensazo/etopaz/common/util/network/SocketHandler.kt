package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.gson
import com.zensazo.etopaz.data.local.database.RoomDatabase
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.local.entity.latestOdd
import com.zensazo.etopaz.data.repository.HomeRepository
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.socket.FeedStatusUpdateData
import com.zensazo.etopaz.data.remote.socket.SocketBalanceData
import com.zensazo.etopaz.data.remote.socket.SocketConfigData
import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData
import com.zensazo.etopaz.data.remote.socket.SocketEvents
import com.zensazo.etopaz.data.remote.socket.SocketMarketRemoveData
import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import com.zensazo.etopaz.data.remote.socket.SubscribeData

import io.socket.client.Socket

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The live feed hub over socket.io.
 */
@Singleton
class SocketHandler @Inject constructor(
    val socketService: Socket,
    roomDatabase: RoomDatabase,
    private val dataStoreManager: DataStoreManager,
    private val homeRepository: HomeRepository
) {

    /**
     * How an outcome's odd moved with the last update. The ordinal is stored (the bet slip's
     * oddChangeType column), and rows from before that column count as NONE (2).
     */
    enum class OddChangeType {
        INCREASED,
        DECREASED,
        NONE
    }

    /** The events listed so far, all of which the socket is to follow. */
    class EventsLocal(val events: ArrayList<Event>)

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val betSlipDao = roomDatabase.betSlipDao()

    var lastUpdateTime = System.currentTimeMillis()
    var lastSubscribeData: SubscribeData? = null
    private var pingJob: Job? = null

    val _allMarketsEventId = MutableStateFlow("")
    val _isLive = MutableStateFlow(false)
    val _bannersId = MutableStateFlow<List<String>>(emptyList())
    val _visibleEventsId = MutableStateFlow<List<String>>(emptyList())
    val _betSlipItems = MutableStateFlow<List<BetSlipItem>>(emptyList())
    val betSlipItems: StateFlow<List<BetSlipItem>> = _betSlipItems.asStateFlow()
    val _isESports = MutableStateFlow(false)

    val _currentEventRemoved = MutableStateFlow(false)
    val currentEventRemoved: StateFlow<Boolean> = _currentEventRemoved.asStateFlow()

    /** Feed ("LIVE", "PRE_MATCH") to its status ("UP", "DOWN"). */
    private val _ssbtSettings = MutableStateFlow<Map<String, String>>(emptyMap())
    val ssbtSettings: StateFlow<Map<String, String>> = _ssbtSettings.asStateFlow()

    val socketMarketUpdates = MutableSharedFlow<SocketMarketUpdateData>(extraBufferCapacity = 64)
    val socketEventAdds = MutableSharedFlow<SocketEventAddData>(extraBufferCapacity = 64)
    val socketEventRemoves = MutableSharedFlow<SocketEventRemoveData>(extraBufferCapacity = 64)

    /** The markets of the event opened with all its markets, as each update brings them. */
    private val _marketUpdates = MutableSharedFlow<List<EventMarket>>(extraBufferCapacity = 64)
    val marketUpdates: Flow<List<EventMarket>> = _marketUpdates

    init {
        socketService.onAnyIncoming { lastUpdateTime = System.currentTimeMillis() }
        socketService.on(Socket.EVENT_CONNECT) {
            coroutineScope.launch {
                delayBeforeSubscribe()
                sendCurrentSubscribeData(null)
            }
        }
        socketService.on(SocketEvents.CONFIG.event) { args ->
            parse<SocketConfigData>(args, SocketConfigDataType().type)?.let { startPing(it) }
        }
        socketService.on(SocketEvents.FEED_STATUS_UPDATE.event) { args ->
            val status = parse<FeedStatusUpdateData>(args, FeedStatusUpdateDataType().type)
            if (status?.feed != null && status.status != null) {
                _ssbtSettings.update { it + (status.feed to status.status) }
                coroutineScope.launch { updateBetSlipClosedStates() }
            }
        }
        // The signed-in account's balance as the server pushes it, kept where the app keeps the account.
        socketService.on(SocketEvents.BALANCE_UPDATE.event) { args ->
            parse<SocketBalanceData>(args, SocketBalanceData::class.java)?.amount?.let { amount ->
                coroutineScope.launch { dataStoreManager.userData()?.let { dataStoreManager.setUserData(it.copy(currentBalance = amount)) } }
            }
        }
        socketService.on(SocketEvents.REGULAR_EVENT_MARKET_UPDATE.event) { args ->
            applyMarketUpdateOne(parse(args, SocketMarketUpdateDataTypeOne().type))
        }
        socketService.on(SocketEvents.OUTRIGHT_EVENT_MARKET_UPDATE.event) { args ->
            applyMarketUpdateTwo(parse(args, SocketMarketUpdateDataTypeTwo().type))
        }
        socketService.on(SocketEvents.REGULAR_EVENT_MARKET_REMOVE.event) { args ->
            removeMarketFromSocket(parse(args, SocketMarketRemoveDataType().type))
        }
        socketService.on(SocketEvents.REGULAR_EVENT_ADD.event) { args ->
            handleEventAdd(parse(args, SocketEventAddDataType().type))
        }
        socketService.on(SocketEvents.REGULAR_EVENT_REMOVE.event) { args ->
            handleEventRemove(parse(args, SocketEventRemoveDataType().type))
        }
        coroutineScope.launch { betSlipDao.getBetSlipItems().collect(BetSlipItemsCollector(this@SocketHandler)) }
        coroutineScope.launch {
            CombinedSubscribeDataFlow(
                arrayOf(_allMarketsEventId, _isLive, _bannersId, _visibleEventsId, _betSlipItems, _isESports),
                this@SocketHandler
            ).catch { logCombineError(it) }.collect(SubscribeDataSender(this@SocketHandler))
        }
        socketService.connect()
    }

    private fun <T> parse(args: Array<out Any?>, type: Type): T? = try {
        gson.fromJson<T>(args.firstOrNull()?.toString(), type)
    } catch (e: Exception) {
        Timber.tag("SOCKET_EVENT").e(e)
        null
    }

    /** Pings every pingInterval ms; an answer later than pingTimeout reconnects. */
    private fun startPing(config: SocketConfigData) {
        val interval = config.pingInterval ?: 0
        pingJob?.cancel()
        if (interval <= 0) return
        pingJob = coroutineScope.launch {
            pingFlow(interval).collect {
                socketService.emit(PING, arrayOf<Any>(), PingAckWithTimeout(config.pingTimeout ?: interval, this@SocketHandler))
            }
        }
    }

    /**
     * Asks the feeds' statuses (feed/settings), then connects unless a connection is open or on its
     * way (a second connect while the first waits for the server's answer opens a second namespace
     * connection, and every event comes twice); the server sends its config, and each status change
     * after.
     */
    fun getSettings() {
        coroutineScope.launch {
            runCatching { homeRepository.getFeedSettings() }.getOrNull()?.forEach { setting ->
                if (setting.key != null && setting.value != null) _ssbtSettings.update { it + (setting.key to setting.value) }
            }
            updateBetSlipClosedStates()
        }
        if (!socketService.isActive) socketService.connect()
    }

    suspend fun getUserNumber(): String? = dataStoreManager.userData()?.accountNumber

    /** A context equal to the one sent last is not sent again; a new connection sends it anyway. */
    suspend fun sendSubscribeData(data: SubscribeData) {
        if (socketService.connected() && data != lastSubscribeData) sendCurrentSubscribeData(data)
    }

    fun setAllMarketsEventId(id: String) {
        _allMarketsEventId.value = id
    }

    fun setIsLive(isLive: Boolean) {
        _isLive.value = isLive
    }

    fun setIsEsports(isEsports: Boolean) {
        _isESports.value = isEsports
    }

    fun updateBanners(eventIds: List<String>) {
        _bannersId.value = eventIds
    }

    fun eventList(events: EventsLocal) {
        _visibleEventsId.value = events.events.mapNotNull { it.id }
    }

    fun updateMarketEventData(data: SocketMarketUpdateData) {
        socketMarketUpdates.tryEmit(data)
        if (data.eventId != null && data.eventId == _allMarketsEventId.value) {
            _marketUpdates.tryEmit(data.markets?.map { it.toMarketData() } ?: emptyList())
        }
    }

    /** Runs [update] on each of the slip's items on that event, as the slip stands now. */
    private fun updateSlipItemsOf(eventId: String?, update: suspend (BetSlipItem) -> Unit) {
        coroutineScope.launch {
            betSlipDao.getBetSlipItems().first().filter { it.eventId == eventId }.forEach { update(it) }
        }
    }

    /** Slip items on an updated outcome take its odd, status and the way the odd moved. */
    fun updateBetSlip(data: SocketMarketUpdateData) = updateSlipItemsOf(data.eventId) { item ->
        val market = data.markets?.find { it.marketRefId == item.marketRefId } ?: return@updateSlipItemsOf
        val outcome = market.outcomes?.find { it.outcomeRefId == item.outcomeId } ?: return@updateSlipItemsOf
        val previousOdd = item.latestOdd
        outcome.odd?.let { odd ->
            item.oddChangeType = when {
                odd > previousOdd -> OddChangeType.INCREASED.ordinal
                odd < previousOdd -> OddChangeType.DECREASED.ordinal
                else -> item.oddChangeType
            }
            item.currentOdd = odd
        }
        item.outcomeStatus = outcome.status ?: item.outcomeStatus
        item.marketStatus = market.status ?: item.marketStatus
        item.frozen = market.frozen ?: item.frozen
        updateBetSlipItem(item)
    }

    /** Slip items on a removed market are marked removed, and closed so they can't be bet. */
    fun removeMarket(data: SocketMarketRemoveData) = updateSlipItemsOf(data.eventId) { item ->
        if (data.marketIds.orEmpty().contains(item.marketRefId)) {
            item.removed = true
            item.closed = true
            removeMarketBetItem(item)
        }
    }

    /** Slip items of an event that is back on the feed are no longer removed, nor closed. */
    fun enableEventBetSlipUpdate(data: SocketEventAddData) = updateSlipItemsOf(data.eventId) { item ->
        if (item.removed == true) {
            item.removed = false
            item.closed = false
            enableEventBetSlipUpdate(item)
        }
    }

    /** Slip items of an event that left the feed are marked removed, and closed. */
    fun removeEventBetSlipUpdate(data: SocketEventRemoveData) = updateSlipItemsOf(data.eventId) { item ->
        item.removed = true
        item.closed = true
        removeEventBetSlipUpdate(item)
    }

    private companion object {
        const val PING = "ping"
    }
}
