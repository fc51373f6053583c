/*
 * Carries one bet selection as a serializable data class, with equality, copy and destructuring
 * generated from its eleven properties.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so decoding succeeds when a key is missing and leaves that
 * property null.
 */
@Serializable
data class SocketBetItem(
    val id: Int? = null,
    val eventName: String? = null,
    val outcomeName: String? = null,
    val marketName: String? = null,
    val kickStartDate: String? = null,
    val odd: Double? = null,
    val mbn: Int? = null,
    val producerType: Int? = null,
    val bettingScore: String? = null,
    val banco: Boolean? = null,
    val stakeAmount: Double? = null
)
