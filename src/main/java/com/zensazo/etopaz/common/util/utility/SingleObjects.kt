package com.zensazo.etopaz.common.util.utility

import kotlinx.serialization.json.Json

/**
 * Shared instances; json reads what the app stores and what the server sends in error bodies.
 */
object SingleObjects {
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
        isLenient = true
    }
}
