/*
 * Carries one outcome entry decoded from JSON by kotlinx.serialization.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the payload decode without error.
 */
@Serializable
data class OutcomeResponse(
    val id: String? = null,
    val label: String? = null,
    val odd: Double? = null,
    val outcomeName: String? = null,
    val name:String? = null,
    val riskLabel: String? = null,
    val shortCode: String? = null,
    val status: Int? = null
)
