/*
 * Wraps pre-match and live match descriptions and picks one by a live flag.
 */
package com.zensazo.etopaz.data.remote.dto.feed.descriptions

import kotlinx.serialization.Serializable

@Serializable
data class MatchDescriptionsResponse(
    val preMatch: MatchDescription? = null,
    val live: MatchDescription? = null
) {
    /**
     * Returns live when isLive is true, else preMatch; either may be null if absent.
     */
    fun matchDescriptions(isLive: Boolean): MatchDescription? {
        return if (isLive) {
            live
        } else {
            preMatch
        }
    }
}
