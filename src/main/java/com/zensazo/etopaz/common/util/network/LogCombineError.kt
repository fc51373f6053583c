/*
 * Logs a combine-flow failure at error level, with its stack trace.
 */
package com.zensazo.etopaz.common.util.network

import timber.log.Timber

fun logCombineError(error: Throwable) {
    Timber.e(error, "Error in combine flow")
}
