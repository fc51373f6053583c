/*
 * Emits a non-null added event to socket listeners and passes it to the bet slip update. Every
 * call is logged, null included.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketEventAddData

import timber.log.Timber

fun SocketHandler.handleEventAdd(addData: SocketEventAddData?) {
    if (addData != null) {
        socketEventAdds.tryEmit(addData)
        enableEventBetSlipUpdate(addData)
    }
    Timber.tag("SOCKET_EVENT").d("EVENT_Event_ADD : $addData")
}
