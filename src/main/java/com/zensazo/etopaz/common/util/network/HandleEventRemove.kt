/*
 * A non-null removal is emitted to listeners and passed to the bet slip update. If it matches the
 * open event, a removal flag is pulsed.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

fun SocketHandler.handleEventRemove(eventRemoveData: SocketEventRemoveData?) {
    if (eventRemoveData != null) {
        println("EVENT_REMOVE_DATA from socket : $eventRemoveData")
        socketEventRemoves.tryEmit(eventRemoveData)
        removeEventBetSlipUpdate(eventRemoveData)

        // Briefly signal that the currently opened event was removed
        if (_allMarketsEventId.value == eventRemoveData.eventId) {
            // The flag is set true, held for 300 milliseconds and then reset on Main, so observers
            // see a short true-then-false signal.
            coroutineScope.launch(Dispatchers.Main) {
                _currentEventRemoved.value = true
                delay(300)
                _currentEventRemoved.value = false
            }
        }
    }
    Timber.tag("SOCKET_EVENT").d("EVENT_EVENT_REMOVE : $eventRemoveData")
}
