/*
 * Holds one market from a socket message, whose single-letter JSON keys map to readable properties
 * through Gson's SerializedName, and turns it into the EventMarket model. Each outcome goes
 * through toOutcomeData, and the specifier list becomes a name-to-value map.
 */
package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SocketMarketData(
    @SerializedName("b") val mbn: Int?,
    @SerializedName("d") val dynamic: Boolean?,
    @SerializedName("f") val frozen: Boolean?,
    @SerializedName("h") val marketHash: String?,
    @SerializedName("n") val names: NameData?,
    @SerializedName("o") val outcomes: List<SocketOutcomeData>?,
    @SerializedName("p") val specifiers: List<SocketSpecifierData>?,
    @SerializedName("r") val marketRefId: String?,
    @SerializedName("s") val status: Int?
) {

    /**
     * Missing hash and reference id become empty strings and missing outcomes an empty list, while
     * absent specifiers stay null.
     */
    fun toMarketData(): EventMarket {

        return EventMarket(
            frozen = frozen,
            status = status,
            feedSeasonResponseDynamic = dynamic,
            marketHash = marketHash ?: "",
            outcomes = outcomes?.map { socketOutcomeData -> socketOutcomeData.toOutcomeData() }
                ?: emptyList(),
            specifiers =
            specifiers?.let { socketSpecifiers ->
                mutableListOf<Pair<String, String>>().apply {
                    // A null name or value becomes "", and with duplicate names toMap keeps the
                    // last, so ("line","2.5") then ("line","3") gives {line=3}.
                    socketSpecifiers.forEach { socketSpecifierData ->
                        this.add(
                            (socketSpecifierData.name ?: "") to (socketSpecifierData.value ?: "")
                        )
                    }
                }.toMap()
            },
            mbn = mbn,
            marketRefId = marketRefId ?: ""
        )
    }
}
