package com.zensazo.etopaz

import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.data.local.database.RoomDatabase
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData
import com.zensazo.etopaz.data.repository.HomeRepository
import com.zensazo.etopaz.di.NetworkModule
import com.zensazo.etopaz.di.RoomDatabaseModule
import com.zensazo.etopaz.stubs.ApiStandIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live feed hub: what it subscribes to, and what the socket's events do to the feed and the slip. */
@RunWith(RobolectricTestRunner::class)
class FeedHubTest {

    private lateinit var api: ApiStandIn
    private lateinit var db: RoomDatabase
    private lateinit var hub: SocketHandler

    private val live = "1:sr:match:5001"
    private val upcoming = "1:sr:match:5002"

    @Before
    fun start() {
        api = startStandIn()
        // Short ping timings (300 ms interval, 1 s timeout) let the reconnect test see an
        // unanswered ping act within a wait.
        api.socket.pingInterval = 300
        api.socket.pingTimeout = 1_000
        val app = RuntimeEnvironment.getApplication() as ETopazApplication
        db = RoomDatabaseModule.provideRoomDatabase(app)
        val feed = NetworkModule.provideFeedService(NetworkModule.provideRetrofit(okhttp3.OkHttpClient()))
        hub = SocketHandler(NetworkModule.provideSocketClient(), db, app.dataStoreManager, HomeRepository(feed))
    }

    @After
    fun stop() {
        hub.socketService.disconnect()
        hub.coroutineScope.cancel()
        db.close()
        api.stop()
    }

    /**
     * Null until a connection has sent its context; with one connection it is that connection's
     * context.
     */
    private fun context(): JSONObject? = api.socket.contexts.values.firstOrNull()

    /**
     * Asks the feed statuses as the app does at start and waits for them and the connection's
     * context. The statuses rewrite the slip's items (their closed flag) from a snapshot, so a test
     * lets those writes land before it acts.
     */
    private fun connected() {
        hub.getSettings()
        // Two statuses are expected, LIVE and PRE_MATCH, as the feed-down test asserts.
        assertTrue(waitFor { context() != null && hub.ssbtSettings.value.size == 2 })
        Thread.sleep(300)
    }

    /**
     * A missing key gives an empty list, so waits can compare against an empty list instead of
     * null.
     */
    private fun JSONObject.ids(key: String) = optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty()

    private fun pick(eventId: String, odd: Double, live: Boolean = true) = runBlocking {
        // odd and currentOdd start equal; updates move only currentOdd, as the odds test checks
        // with 1.85 kept in odd.
        db.betSlipDao().addToBetSlip(BetSlipItem(eventId = eventId, marketRefId = "1:1", marketHash = "1:1", outcomeId = "1", odd = odd, currentOdd = odd, live = live))
    }

    /**
     * Reads one snapshot of the slip; throws NoSuchElementException if no item has that event.
     */
    private fun slip(eventId: String) = runBlocking { db.betSlipDao().getBetSlipItems().first() }.first { it.eventId == eventId }

    /**
     * Wraps the ids in bare events as the shown list; show() with no ids empties it.
     */
    private fun show(vararg ids: String) = hub.eventList(SocketHandler.EventsLocal(ArrayList(ids.map { Event(id = it) })))

    @Test
    fun theSubscriptionFollowsTheListTheSlipAndTheOpenedEvent() {
        assertTrue(waitFor { context() != null })
        show(live)
        hub.setIsLive(true)
        hub.setAllMarketsEventId(upcoming)
        pick(upcoming, 2.1, live = false)
        // The outright has a season and eventType 2; the expected betLines hold its season id, not
        // its eventId.
        runBlocking { db.betSlipDao().addToBetSlip(BetSlipItem(eventId = "outright", seasonId = "1:sr:season:101", eventType = 2)) }
        assertTrue(waitFor {
            context()?.let {
                it.ids("events") == listOf(live) && it.ids("betLines").toSet() == setOf(upcoming, "1:sr:season:101") &&
                    it.optBoolean("isLive") && it.optString("allMarketsEventId") == upcoming
            } == true
        })
        // The client's context decides which updates reach it.
        assertEquals(1, api.feed.setOdd(live, "1:1", "2", 3.5))
        // Emptying the list, the slip and the opened event must leave both id arrays in the
        // context empty.
        show()
        runBlocking { db.betSlipDao().deleteAllBets() }
        hub.setAllMarketsEventId("")
        assertTrue(waitFor { context()?.ids("events")?.isEmpty() == true && context()?.ids("betLines")?.isEmpty() == true })
        // setOdd returns how many connections got the update: none once nothing is followed.
        assertEquals(0, api.feed.setOdd(live, "1:1", "2", 3.6))
    }

    @Test
    fun oddsUpdatesReachTheSlipWithTheWayTheyMoved() {
        pick(live, 1.85)
        val updates = mutableListOf<String?>()
        hub.coroutineScope.launch { hub.socketMarketUpdates.collect { updates += it.eventId } }
        connected()
        assertTrue(waitFor { context()?.ids("betLines") == listOf(live) })

        api.feed.setOdd(live, "1:1", "1", 2.05)
        assertTrue(waitFor { slip(live).currentOdd == 2.05 })
        // The column stores the enum's ordinal: 1.85 to 2.05 is INCREASED, then 2.05 to 1.6 is
        // DECREASED.
        assertEquals(SocketHandler.OddChangeType.INCREASED.ordinal, slip(live).oddChangeType)
        assertEquals(listOf(live), updates)

        api.feed.setOdd(live, "1:1", "1", 1.6)
        assertTrue(waitFor { slip(live).currentOdd == 1.6 })
        assertEquals(SocketHandler.OddChangeType.DECREASED.ordinal, slip(live).oddChangeType)

        // Another outcome of the market moves; the picked one keeps its odd.
        api.feed.setOdd(live, "1:1", "3", 5.0)
        // The market stream emits for any outcome's change, so three updates arrive while the
        // picked outcome's currentOdd stays 1.6.
        assertTrue(waitFor { updates.size == 3 })
        assertEquals(1.6, slip(live).currentOdd!!, 0.0)
        assertEquals(1.85, slip(live).odd, 0.0)
    }

    @Test
    fun removedEventsAndMarketsMarkTheSlipAndAnEventThatComesBackClearsIt() {
        pick(live, 1.85)
        hub.setAllMarketsEventId(live)
        val removed = java.util.concurrent.CopyOnWriteArrayList<SocketEventRemoveData>()
        val added = java.util.concurrent.CopyOnWriteArrayList<SocketEventAddData>()
        hub.coroutineScope.launch { hub.socketEventRemoves.collect { removed += it } }
        hub.coroutineScope.launch { hub.socketEventAdds.collect { added += it } }
        val opened = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        hub.coroutineScope.launch { hub.currentEventRemoved.collect { opened += it } }
        connected()
        assertTrue(waitFor { context()?.optString("allMarketsEventId") == live })

        // A copy taken before removal, so the same event can be added back later.
        val event = JSONObject(api.feed.event(live).toString())
        api.feed.removeEvent(live)
        assertTrue(waitFor { removed.isNotEmpty() })
        // Removing the event flags its slip item removed; adding it back clears the flag.
        assertTrue(waitFor { slip(live).removed == true })
        assertEquals(live, removed.single().eventId)
        // The opened event's removal is signalled, then the signal resets.
        assertTrue(waitFor { opened == listOf(false, true, false) })

        api.feed.addEvent(event)
        assertTrue(waitFor { slip(live).removed == false && added.isNotEmpty() })
        assertEquals(listOf(live), added.map { it.toEventData().id })

        // Removing just the picked market flags the item removed as well.
        api.feed.removeMarket(live, "1:1")
        assertTrue(waitFor { slip(live).removed == true })
    }

    @Test
    fun aFeedThatGoesDownClosesItsItemsOnTheSlip() {
        pick(live, 1.85, live = true)
        pick(upcoming, 2.1, live = false)
        connected()
        // Both feeds start up, so neither pick is closed yet.
        assertEquals(mapOf("LIVE" to "UP", "PRE_MATCH" to "UP"), hub.ssbtSettings.value)
        api.socket.setFeedStatus("LIVE", "DOWN")
        assertTrue(waitFor { slip(live).closed == true })
        // The upcoming pick is not live, so only the live feed going down closes the live pick.
        assertEquals(false, slip(upcoming).closed)
        api.socket.setFeedStatus("LIVE", "UP")
        assertTrue(waitFor { slip(live).closed == false })
    }

    @Test
    fun aPingWithoutAnswerReconnects() {
        // The statuses asked again while the connection is on its way open no second connection.
        assertTrue(waitFor { hub.getSettings(); api.socket.contexts.isNotEmpty() })
        // Answered pings keep the one connection.
        Thread.sleep(1_500)
        // With pings answered, 1.5 s of pinging keeps a single connection.
        assertEquals(1, api.socket.connections.get())
        api.socket.answerPings = false
        // Unanswered pings make the handler open a second connection, which must send its context
        // again.
        assertTrue(waitFor { api.socket.connections.get() == 2 })
        // The new connection sends the context again.
        assertTrue(waitFor { api.socket.contexts.isNotEmpty() })
    }
}
