/*
 * Maps a season record from the socket feed, whose JSON uses one-letter keys, into the app's
 * Season model. Every field defaults to null, so partial messages still parse. The caller supplies
 * the events and the category name, and currentSeasonId and mbn are not carried into Season.
 */
package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.Season
import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import com.zensazo.etopaz.presentation.main.more_market.name
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SocketSeasonData(
    @SerializedName("i")
    val id: String? = null,
    @SerializedName("r")
    val currentSeasonId: String? = null,
    @SerializedName("c")
    val categoryId: String? = null,
    @SerializedName("u")
    val countryCode: String? = null,
    @SerializedName("n")
    val names: NameData? = null,
    @SerializedName("o")
    val order: Int? = null,
    @SerializedName("b")
    val mbn: Int? = null
) {
    fun toSeason(events: List<Event>, categoryName: String) : Season {
        // AppSettings.language is read on each call, so converting after a language change gives
        // the name for the new language. When names is null, seasonName is null.
        val seasonName = names?.name(language = AppSettings.language)
        return Season(
            id = id,
            seasonName = seasonName,
            categoryId = categoryId,
            categoryName = categoryName,
            countryCode = countryCode,
            order = order,
            events = events
        )
    }
}
