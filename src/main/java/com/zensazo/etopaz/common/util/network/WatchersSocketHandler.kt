/*
 * Keeps one Socket.IO connection for watching a chat room's latest message and republishes
 * incoming messages as a Kotlin flow. Construction connects the injected socket and registers its
 * listeners. emitRoomId then asks the server to stream a room's last message. Each "lastMessage"
 * event is parsed with Gson and pushed into lastMessage from a background coroutine. disconnect
 * and connect let callers pause and resume the same socket and listeners.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.common.util.utility.gson
import com.google.gson.reflect.TypeToken
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * As a singleton, every injector shares one socket, one set of listeners and one lastMessage flow.
 */
@Singleton
class WatchersSocketHandler @Inject constructor(@Named("watchers") private val socketService: Socket) {

    private val api_key = "YOUR_API_KEY"

    /**
     * SupervisorJob keeps one failed emit coroutine from cancelling the scope for later messages.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * With no replay or buffer, a collector that subscribes late misses earlier messages, and a
     * message sent while no collector is active is dropped.
     */
    private val _lastMessage = MutableSharedFlow<WatchersLastMessageData?>()
    val lastMessage: SharedFlow<WatchersLastMessageData?> = _lastMessage.asSharedFlow()

    init {
        socketService.connect()
        observeSocketEvents()
    }

    fun disconnect() {
        socketService.disconnect()
    }

    fun connect() {
        socketService.connect()
    }

    /**
     * The body goes through Gson and then JSONObject, because emit sends org.json objects as JSON
     * payloads.
     */
    fun emitRoomId(roomId: String) {
        socketService.emit(
            "listenLastMessage", JSONObject(
                gson.toJson(
                    WatchersSocketBody(
                        roomId = roomId,
                        apiKey = api_key
                    )
                )
            )
        )
        Timber.w(
            "WatchersSocket: emitted: " +
                    "listenLastMessage " +
                    "${
                        JSONObject(
                            gson.toJson(
                                WatchersSocketBody(
                                    roomId = roomId,
                                    apiKey = api_key
                                )
                            )
                        )
                    }"
        )
    }

    private fun observeSocketEvents() {
        socketService.on(Socket.EVENT_CONNECT) {
            Timber.w("WatchersSocket: connected}")
        }
        socketService.on(Socket.EVENT_DISCONNECT) { args ->
            val reason = args.firstOrNull()?.toString()
            Timber.w("WatchersSocket: disconnected — reason=$reason")
        }
        socketService.on(Socket.EVENT_CONNECT_ERROR) { args ->
            val error = args.firstOrNull()?.toString()
            Timber.e("WatchersSocket: connection error — $error")
        }
        // A missing first argument or a payload Gson cannot parse is logged at most and never
        // reaches the flow.
        socketService.on("lastMessage") { args ->
            val json = args.firstOrNull()?.toString() ?: return@on
            val data: WatchersLastMessageData? = try {
                gson.fromJson(json, object : TypeToken<WatchersLastMessageData?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            data ?: return@on
            // The socket callback cannot suspend, so the suspending emit runs in its own
            // coroutine, and the log below may run first.
            coroutineScope.launch {
                // Incomplete messages (no author or posting time) are emitted as null
                _lastMessage.emit(
                    if (data.author != null && data.postingTime != null) data else null
                )
            }
            Timber.w("WatchersSocket: received: lastMessage $data")
        }
    }
}
