/*
 * Serializable socket body pairing a room id with an API key.
 */
package com.zensazo.etopaz.common.util.network

import kotlinx.serialization.Serializable

@Serializable
data class WatchersSocketBody(
    val roomId: String,
    val apiKey: String
)
