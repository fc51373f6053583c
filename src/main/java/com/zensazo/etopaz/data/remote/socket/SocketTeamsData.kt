/*
 * Holds a team payload read from JSON with short keys and turns it into two app models, one
 * keeping the raw name data and one with names resolved to a single language.
 */
package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.TeamsData
import com.zensazo.etopaz.data.remote.dto.feed.events.Away
import com.zensazo.etopaz.data.remote.dto.feed.events.Home
import com.zensazo.etopaz.data.remote.dto.feed.events.Teams
import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import com.zensazo.etopaz.presentation.main.more_market.name
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a missing key leaves that field null.
 */
@Serializable
data class SocketTeamsData(
    @SerializedName("h")
    val homeCompetitorId: String? = null,
    @SerializedName("a")
    val awayCompetitorId: String? = null,
    @SerializedName("o")
    val home: NameData? = null,
    @SerializedName("w")
    val away: NameData? = null
) {
    /**
     * Passes the name data through unchanged, so whoever uses TeamsData picks the language.
     */
    fun toTeamsData() = TeamsData(
        homeCompetitorId = homeCompetitorId,
        awayCompetitorId = awayCompetitorId,
        away = away,
        home = home
    )

    /**
     * Reads AppSettings.language when called, so names follow the language set at that moment; a
     * null home or away still yields a Home or Away, with a null name.
     */
    fun toTeams() = Teams(
        homeCompetitorId = homeCompetitorId,
        awayCompetitorId = awayCompetitorId,
        home = Home(
            name = home?.name(AppSettings.language)
        ),
        away = Away(
            name = away?.name(AppSettings.language)
        )
    )

}
