/*
 * Holds one app-version record decoded by kotlinx.serialization. Every field is nullable and
 * defaults to null, so a payload missing any key still decodes.
 */
package com.zensazo.etopaz.data.remote.api.main

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionData(
    val applicationType: String? = null,
    val createdAt: Long? = null,
    val forceUpdate: Boolean? = null,
    val id: Int? = null,
    val link: String? = null,
    val notificationCount: Int? = null,
    val notificationInterval: Int? = null,
    val status: String? = null,
    val updatedAt: Long? = null,
    val version: String? = null
)
