/*
 * Wraps a nullable list of nullable widget selections.
 */
package com.zensazo.etopaz.data.remote.dto.feed.widget

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetSelectionData(
    @SerializedName("selections")
    val widgetSelections: List<WidgetSelection?>?
)
