package com.zensazo.etopaz.data.remote.dto.feed.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Mutable isSelected takes part in equals, so toggling it changes equality.
 */
@Parcelize
data class Specifier(
    val name: String?,
    val type: String? = null,
    val value: String?,
    val description: String? = null,
    val hasOutcomes: Boolean = true,
    var isSelected : Boolean = false,
) : Parcelable
