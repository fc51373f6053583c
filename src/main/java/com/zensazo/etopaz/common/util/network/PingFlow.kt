/*
 * A cold flow that emits Unit every pingInterval milliseconds, starting after one full interval,
 * until it is cancelled.
 */
package com.zensazo.etopaz.common.util.network

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun pingFlow(pingInterval: Long): Flow<Unit> = flow {
    while (true) {
        delay(pingInterval)
        emit(Unit)
    }
}
