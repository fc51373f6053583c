/*
 * Serializable text in three language variants, each nullable and defaulting to empty.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NameData(
    val aze: String? = "",
    val eng: String? = "",
    val rus: String? = "",
)
