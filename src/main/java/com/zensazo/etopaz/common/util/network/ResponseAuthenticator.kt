@file:JvmName("ResponseAuthenticatorKt")

package com.zensazo.etopaz.common.util.network

import okhttp3.Response

// The Kotlin source of ResponseAuthenticatorKt.java: TokenAuthenticator reads it as an extension.

/**
 * Returns 0 for a first response. A response with one earlier response chained before it
 * returns 1.
 */
val Response.retryCount: Int
    get() {
        var retries = 0
        var priorResponse = priorResponse
        // Counts the responses chained before this one.
        while (priorResponse != null) {
            retries++
            priorResponse = priorResponse.priorResponse
        }
        return retries
    }
