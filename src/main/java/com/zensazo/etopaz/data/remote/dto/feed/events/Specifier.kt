/*
 * Carries one specifier's name and value, serializable with kotlinx and parcelable for Android
 * bundles.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only isSelected is a var, so selection can change after decoding; missing optional fields take
 * their defaults.
 */
@Serializable
@Parcelize
data class Specifier(
    val name: String?,
    val type: String? = null,
    val value: String?,
    val description: String? = null,
    val hasOutcomes: Boolean = true,
    var isSelected : Boolean = false,
) : Parcelable
