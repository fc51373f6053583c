/*
 * Adapts a plain callback into a flow collector, passing each emitted connection status straight
 * to that callback.
 */
package com.zensazo.etopaz.presentation.main.more_market

import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver
import kotlinx.coroutines.flow.FlowCollector

private class ConnectionStatusCollector(
    private val onStatusChanged: (ConnectionObserver.Status) -> Unit
) : FlowCollector<ConnectionObserver.Status> {

    override suspend fun emit(value: ConnectionObserver.Status) {
        onStatusChanged(value)
    }
}
