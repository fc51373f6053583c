/*
 * Serializable wrapper that decodes a list of sport types under sportTypes.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bet_rule

import kotlinx.serialization.Serializable

/**
 * Required and non-null, so decoding fails if sportTypes is missing.
 */
@Serializable
data class SportTypeDtoContainer(
    val sportTypes: List<SportTypeDto>
)
