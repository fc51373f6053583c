package com.zensazo.etopaz.common.util.network

import io.socket.client.AckWithTimeout

class PingAckWithTimeout(
    private val pingTimeout: Long,
    private val handler: SocketHandler
) : AckWithTimeout(pingTimeout) {
    override fun onSuccess(vararg args: Any?) {}
    override fun onTimeout() {
        // Reconnect when nothing has arrived from the socket for longer than the timeout
        val disconnectTime = System.currentTimeMillis() - handler.lastUpdateTime
        // A timed-out ack alone isn't enough: traffic 2000 ms ago with a 5000 ms timeout keeps the
        // connection.
        if (disconnectTime > pingTimeout) {
            handler.socketService.disconnect()
            handler.socketService.connect()
        }
    }
}
