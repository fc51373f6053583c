/*
 * Serializable, mutable record of one market outcome; every field has a default, so decoding
 * tolerates missing keys.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import com.zensazo.etopaz.common.util.network.SocketHandler
import kotlinx.serialization.Serializable

/**
 * oddChangeType holds an enum ordinal, defaulting to that of NONE, so reordering that enum changes
 * what stored values mean.
 */
@Keep
@Serializable
data class EventOutcomeData(
    var outcomeRefId: String? = null,
    var id: String? = null,
    var oddChangeType: Int = SocketHandler.OddChangeType.NONE.ordinal,
    var odd: Double? = null,
    var closed: Boolean? = null,
    var status: Int? = null,
    var outcomeName: String? = null,
    var isSelected: Boolean? = null,
    var shortCode: String? = null,
)
