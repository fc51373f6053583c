package com.zensazo.etopaz.data.remote.dto.menu.bet_rule

import kotlinx.serialization.Serializable

// all nullable
@Serializable
data class SportTypeDto(
    val eventCount: Int?,
    val key: String?,
    val name: String?,
    val order: Int?,
    val referenceId: String?
)
