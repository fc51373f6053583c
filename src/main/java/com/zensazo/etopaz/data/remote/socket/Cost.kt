/*
 * Holds one decoded cost entry; any key missing from the input decodes as null.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.Serializable

@Serializable
data class Cost(
    val name: String? = null,
    val value: String? = null,
    val priority: Boolean? = null
)
