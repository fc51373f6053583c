/*
 * Serializable outcome entry that Template lists, carrying only a string id.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TemplateOutcome(
    val id: String
)
