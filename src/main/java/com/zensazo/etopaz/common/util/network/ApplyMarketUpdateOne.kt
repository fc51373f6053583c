/*
 * Passes a non-null market update to the event data, then to the bet slip; null is ignored.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData

fun SocketHandler.applyMarketUpdateOne(data: SocketMarketUpdateData?) {
    if (data != null) {
        updateMarketEventData(data)
        updateBetSlip(data)
    }
}
