/*
 * Suspends the calling coroutine for 100 milliseconds without blocking its thread.
 */
package com.zensazo.etopaz.common.util.network

import kotlinx.coroutines.delay

suspend fun delayBeforeSubscribe() = delay(100)
