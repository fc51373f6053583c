/*
 * Joins error messages one per line, using reason, then description, then a fixed fallback.
 */
@file:JvmName("ErrorDataKt")

package com.zensazo.etopaz.data.remote.dto.common.base

fun List<ErrorData>.concatenateErrorReasons(): String {
    return this.joinToString("\n") { errorData ->
        errorData.reason ?: errorData.description ?: "Unknown Error"  // Double fallback
    }
}
