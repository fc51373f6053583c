/*
 * Carries one sport entry decoded with kotlinx.serialization; every field defaults to null, so
 * missing keys still decode.
 */
package com.zensazo.etopaz.data.remote.dto.home

import kotlinx.serialization.Serializable

@Serializable
data class SportResponse(
    val referenceId:String? = null,
    val name: String? = null,
    val key: String? = null,
    val eventCount: Int? = null,
    val order: Int? = null
)
