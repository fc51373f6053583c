/*
 * Collector that passes each subscription payload to the handler's sendSubscribeData, one at a
 * time in emission order.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SubscribeData

import kotlinx.coroutines.flow.FlowCollector

class SubscribeDataSender(private val handler: SocketHandler) : FlowCollector<SubscribeData> {
    override suspend fun emit(value: SubscribeData) {
        handler.sendSubscribeData(value)
    }
}
