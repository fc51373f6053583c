// Stand-in for the app's socket.io feeds (the live feed and the watchers chat), which can't be had
// here: a real socket.io server (socket.io-server on engine.io-server) reached at the REST
// stand-in's address, its WebSocket carried by MockWebServer's upgrade. It emits the feed's events
// to the clients whose subscription context follows the event, from the feed state it is given.
package com.zensazo.etopaz.stubs

import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.EngineIoServerOptions
import io.socket.engineio.server.EngineIoWebSocket
import io.socket.socketio.server.SocketIoServer
import io.socket.socketio.server.SocketIoSocket
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject

class SocketStandIn {

    private val engine = EngineIoServer(EngineIoServerOptions.newFromDefault().setCorsHandlingDisabled(true))
    private val namespace = SocketIoServer(engine).namespace("/")

    /** The last context (client.context.updated) of each connected client. */
    val contexts = ConcurrentHashMap<SocketIoSocket, JSONObject>()

    /** The ping period and timeout that the config event hands each client. */
    var pingInterval = 25_000L
    var pingTimeout = 20_000L

    /** The status of each feed ("LIVE", "PRE_MATCH"): feed/settings serves it, and every change goes out. */
    val feedStatus = ConcurrentHashMap(mapOf("LIVE" to "UP", "PRE_MATCH" to "UP"))

    /** The last message of each watchers room. */
    val lastMessages = ConcurrentHashMap<String, JSONObject>()

    /** Whether pings get their answer; a server that stops answering makes clients reconnect. */
    @Volatile var answerPings = true

    /** How many connections clients opened so far. */
    val connections = java.util.concurrent.atomic.AtomicInteger()

    /** Every event name clients sent, in order. */
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        namespace.on("connection") { args -> connected(args[0] as SocketIoSocket) }
    }

    private fun connected(socket: SocketIoSocket) {
        connections.incrementAndGet()
        socket.registerAllEventListener { name, _ -> received += name }
        socket.on("disconnect") { contexts.remove(socket) }
        socket.on("client.context.updated") { args -> contexts[socket] = args[0] as JSONObject }
        socket.on("ping") { args ->
            if (answerPings) (args.lastOrNull() as? SocketIoSocket.ReceivedByLocalAcknowledgementCallback)?.sendAcknowledgement()
        }
        socket.on("listenLastMessage") { args ->
            val room = (args[0] as JSONObject).optString("roomId")
            socket.joinRoom(WATCHERS + room)
            lastMessages[room]?.let { socket.send("lastMessage", it) }
        }
        socket.send("config", JSONObject().put("pingInterval", pingInterval).put("pingTimeout", pingTimeout))
    }

    /** Whether the client follows the event: listed, on its slip, opened, or in a banner. */
    private fun JSONObject.follows(eventId: String) =
        optString("allMarketsEventId") == eventId ||
            listOf("events", "betLines", "banners").any { key ->
                optJSONArray(key)?.let { ids -> (0 until ids.length()).any { ids.optString(it) == eventId } } == true
            }

    /** Whether some client follows the event now. */
    fun followed(eventId: String) = contexts.values.any { it.follows(eventId) }

    /** Sends the event to every client that follows eventId; returns how many got it. */
    fun emitToFollowers(eventId: String, event: String, payload: JSONObject): Int {
        val followers = contexts.filterValues { it.follows(eventId) }.keys
        followers.forEach { it.send(event, payload) }
        return followers.size
    }

    /** Sends the event to the clients signed in as accountNumber; returns how many got it. */
    fun emitToAccount(accountNumber: String, event: String, payload: JSONObject): Int {
        val clients = contexts.filterValues { it.optString("accountNumber") == accountNumber }.keys
        clients.forEach { it.send(event, payload) }
        return clients.size
    }

    /** Sends the event to every connected client. */
    fun broadcast(event: String, payload: JSONObject) = namespace.broadcast(null, event, payload)

    fun setFeedStatus(feed: String, status: String) {
        feedStatus[feed] = status
        broadcast("feed-status-update", status(feed, status))
    }

    /** A new message in a watchers room reaches the clients listening to that room. */
    fun postMessage(room: String, author: String, text: String) {
        val message = JSONObject().put("id", lastMessages.size + 1).put("newMessage", text)
            .put("postingTime", java.time.Instant.now().toString()).put("author", author).put("avatar", "")
        lastMessages[room] = message
        namespace.broadcast(WATCHERS + room, "lastMessage", message)
    }

    /** Drops every client's connection, as a server restart would. */
    fun dropConnections() = contexts.keys.toList().forEach { it.disconnect(true) }

    /** The answer to a request for /socket.io/: a WebSocket that engine.io-server serves. */
    fun upgrade(request: RecordedRequest): MockResponse {
        val query = request.requestUrl!!.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" } }
        val headers = request.headers.toMultimap()
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            private var adapter: EngineIoWebSocket? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                adapter = object : EngineIoWebSocket() {
                    override fun getQuery() = query
                    override fun getConnectionHeaders() = headers
                    override fun write(message: String) { webSocket.send(message) }
                    override fun write(message: ByteArray) { webSocket.send(ByteString.of(*message)) }
                    override fun close() { webSocket.close(1000, null) }
                }.also { engine.handleWebSocket(it) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) { adapter?.emit("message", text) }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) { adapter?.emit("message", bytes.toByteArray()) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { adapter?.emit("close") }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { adapter?.emit("close") }
        })
    }

    private companion object {
        const val WATCHERS = "watchers:"
        fun status(feed: String, status: String) = JSONObject().put("f", feed).put("s", status).put("t", "SSBT")
    }
}
