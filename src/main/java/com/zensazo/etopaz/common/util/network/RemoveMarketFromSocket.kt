/*
 * Forwards a non-null market removal to removeMarket; a null payload is ignored.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketMarketRemoveData

fun SocketHandler.removeMarketFromSocket(removeData: SocketMarketRemoveData?) {
    if (removeData != null) {
        removeMarket(removeData)
    }
}
