/*
 * Serializable name text per language; missing fields decode to their defaults.
 */
package com.zensazo.etopaz.data.local.embedded

import kotlinx.serialization.Serializable

@Serializable
data class Name(
    val aze: String? = "",
    val eng: String? = "",
    val rus: String? = ""
)
