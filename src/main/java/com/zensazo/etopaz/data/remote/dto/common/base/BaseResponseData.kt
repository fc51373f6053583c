/*
 * Generic serializable envelope holding optional info, a list payload, or a single payload.
 */
package com.zensazo.etopaz.data.remote.dto.common.base

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponseData<T>(
    val info: InfoData? = null,
    val items: List<T>? = null,
    val item: T? = null,
)
