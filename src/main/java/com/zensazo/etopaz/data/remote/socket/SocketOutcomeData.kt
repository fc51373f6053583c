package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SocketOutcomeData(
    @SerializedName("c")
    val closed: Boolean?,
    @SerializedName("h")
    val shortCode: String?,
    @SerializedName("o")
    val odd: Double?,
    @SerializedName("r")
    val outcomeRefId: String?,
    @SerializedName("s")
    val status: Int?
) {

    /**
     * The socket frame carries no title, so the ref id fills the title, outcomeRefId and id; nulls
     * pass through unchanged.
     */
    fun toOutcomeData() = EventOutcomeData(
        outcomeName = outcomeRefId,
        outcomeRefId = outcomeRefId,
        id = outcomeRefId,
        odd = odd,
        closed = closed,
        status = status,
        shortCode = shortCode
    )
}
