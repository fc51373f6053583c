/*
 * Serializable response pairing optional info and item; either one decodes as null when absent.
 */
package com.zensazo.etopaz.data.remote.dto.otp

import com.zensazo.etopaz.data.remote.dto.common.base.InfoData
import kotlinx.serialization.Serializable

@Serializable
data class CheckAccountDto(
    val info: InfoData? = null,
    val item: Item? = null
)
