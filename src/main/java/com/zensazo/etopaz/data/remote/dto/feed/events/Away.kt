/*
 * Carries an id and name, each null when the feed omits it.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.Serializable

/**
 * Defaults of null let decoding succeed when either key is missing.
 */
@Serializable
data class Away(
    val id: String? = null,
    val name: String? = null
)
