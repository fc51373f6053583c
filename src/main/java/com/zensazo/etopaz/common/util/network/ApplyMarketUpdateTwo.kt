/*
 * Does the same as the first variant: a non-null market update goes to the event data, then to the
 * bet slip.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData

fun SocketHandler.applyMarketUpdateTwo(data: SocketMarketUpdateData?) {
    if (data != null) {
        updateMarketEventData(data)
        updateBetSlip(data)
    }
}
