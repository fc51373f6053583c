/*
 * Sends the subscription context over the socket. It uses the given payload or, when that is null,
 * builds one from the handler's current state flows. The payload is stored as lastSubscribeData
 * first, then emitted as a JSON object under CONTEXT_UPDATE.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.common.util.utility.gson
import com.zensazo.etopaz.data.remote.socket.SocketEvents
import com.zensazo.etopaz.data.remote.socket.SubscribeData

import org.json.JSONObject

import timber.log.Timber

suspend fun SocketHandler.sendCurrentSubscribeData(subscribeData: SubscribeData?) {
    val data = subscribeData ?: SubscribeData(
        allMarketsEventId = _allMarketsEventId.value,
        accountNumber = getUserNumber(),
        betLines = betSlipItems.value.map {
            // Season events (type 2) are subscribed by their season id
            if (it.eventType == 2) it.seasonId ?: "" else it.eventId
        },
        eventType = "regular",
        banners = _bannersId.value,
        events = _visibleEventsId.value,
        isESports = _isESports.value,
        isLive = _isLive.value
    )
    lastSubscribeData = data
    socketService.emit(SocketEvents.CONTEXT_UPDATE.event, JSONObject(gson.toJson(data)))

    // Logs the argument, not the payload that was sent, so a rebuilt payload shows as null.
    Timber.tag("SOCKET_EVENT").d("SEND_SUBSCRIBE_DATA: $subscribeData")
}
