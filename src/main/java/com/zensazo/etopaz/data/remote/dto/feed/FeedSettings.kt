/*
 * Decodes one key/value setting with kotlinx.serialization, where absent fields stay null; nested
 * enums name PRE_MATCH/LIVE types and UP/DOWN statuses.
 */
package com.zensazo.etopaz.data.remote.dto.feed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FeedSettings(
    val key: String? = null,
    val value: String? = null,
) {
    enum class Type { PRE_MATCH, LIVE }
    enum class Status { UP, DOWN }
}
