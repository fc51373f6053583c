/*
 * Holds one feed event market decoded by kotlinx.serialization; every field defaults to null, so
 * missing keys decode without error.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.Serializable

/**
 * The var fields, such as status, frozen and outcomes, can be changed in place after decoding.
 */
@Serializable
data class Market(
    val id: String? = null,
    val eventRefId: String? = null,
    val marketHash: String? = null,
    val marketRefId: String? = null,
    var mbn: Int? = null,
    var frozen: Boolean? = null,
    var status: Int? = null,
    val specifiers: Specifiers? = null,
    var outcomes: List<Outcome?>? = null,
    var dynamic: Boolean? = null,
    val nextBetStopDate: Int? = null,
)
