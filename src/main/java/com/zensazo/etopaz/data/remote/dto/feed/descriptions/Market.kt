/*
 * Serializable market description; every field is nullable and defaults to null, so omitted keys
 * decode as null.
 */
package com.zensazo.etopaz.data.remote.dto.feed.descriptions

import kotlinx.serialization.Serializable

/**
 * Labels, risk labels and names all reuse the Names type.
 */
@Serializable
data class Market(
    val id: String?=null,
    val specifiers: List<String?>?=null,
    val labels: Names?=null,
    val riskLabels:Names?=null,
    val names: Names?=null,
    val priority:Boolean?=null
)
