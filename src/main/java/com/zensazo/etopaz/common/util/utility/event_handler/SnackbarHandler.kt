/*
 * Queues snackbar requests from any caller into one rendezvous channel, which is exposed as a
 * shared flow that starts collecting when it gets its first subscriber. Each call launches its own
 * coroutine, and a mutex lets only one request be sent and recorded at a time.
 */
package com.zensazo.etopaz.common.util.utility.event_handler

import com.zensazo.etopaz.common.extension.addOrRemoveTrailingSpace
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SnackbarHandler {

    private val coroutineScope = GlobalScope

    private val _data = Channel<SnackbarData>()
    val data: SharedFlow<SnackbarData> = _data.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Lazily)

    private var lastData = SnackbarData("")

    private val mutex = Mutex()

    fun showSnackbar(data: SnackbarData) {
        // The message is compared with the last sent one after trimEnd, so last "Saved " and new
        // "Saved" count as a repeat.
        coroutineScope.launch { mutex.withLock {

            // A repeated message gets its trailing space toggled so it differs from the previous one
            val updatedMessage =
                if (lastData.message.trimEnd() == data.message) lastData.message.addOrRemoveTrailingSpace()
                else data.message

            val updatedData = data.copy(message = updatedMessage)

            // Suspends until the shared flow takes the item, while still holding the lock, so
            // later requests wait their turn.
            _data.send(updatedData)

            lastData = updatedData
        } }
    }

}
