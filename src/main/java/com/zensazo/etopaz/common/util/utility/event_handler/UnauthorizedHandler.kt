/*
 * Signals an unauthorized session to observers: each call launches a coroutine that sends one Unit
 * into a rendezvous channel, which is exposed as a shared flow that starts collecting when it gets
 * its first subscriber.
 */
package com.zensazo.etopaz.common.util.utility.event_handler

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

object UnauthorizedHandler {

    private val coroutineScope = GlobalScope

    private val _unauthorizedUser = Channel<Unit>()
    val unauthorizedUser: SharedFlow<Unit> = _unauthorizedUser.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Lazily)

    fun unauthorizeUser() {
        coroutineScope.launch {
            _unauthorizedUser.send(Unit)
        }
    }

}
