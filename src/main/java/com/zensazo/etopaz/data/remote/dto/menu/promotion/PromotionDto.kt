/*
 * Holds one promotion record that kotlinx.serialization decodes from JSON and Android passes
 * around as a Parcelable; every field accepts null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.promotion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations derive their formats from these constructor properties, so editing one changes
 * JSON and Parcel shapes together.
 */
@Serializable
@Parcelize
data class PromotionDto(
    val actionType: Int?,
    val content: String?,
    val createAt: Long?,
    val description: String?,
    val endTime: Long?,
    val id: Long?,
    val image: String?,
    val orderId: Int?,
    val startTime: Long?,
    val status: String?,
    val title: String?,
    val type: String?
) : Parcelable
