/*
 * Pairs a string id with the next page number, which may be null.
 */
package com.zensazo.topaz_crm_android.data.local.entity

data class RemoteKey(
    val id: String,
    val nextPage: Int?
)
