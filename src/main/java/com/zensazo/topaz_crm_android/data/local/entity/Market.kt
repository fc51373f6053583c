package com.zensazo.topaz_crm_android.data.local.entity

import com.zensazo.etopaz.data.local.embedded.Name

/**
 * Keys are fixed at construction, so copy() with a new marketHash keeps the old uniqueMarketId.
 */
data class Market(
    val marketHash: String,
    val marketRefId: String? = null,
    var mbn: Int? = null,
    val names: Name? = null,
    val outcomeNames: Map<String, Name>? = null,
    var frozen: Boolean? = null,
    var status: Int? = null,
    var dynamic: Boolean? = null,
    val belongingEventId: String,
    // By default the event id followed by the market hash
    val uniqueMarketId: String = belongingEventId + marketHash
)
