/*
 * Each method makes one FeedServiceDetails call and passes the response straight to
 * BaseRepository's handleResponse, so results and failures follow that shared handling. The
 * methods keep no state and need no call order. Event id and broadcast URL pass through unchanged.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.feed.FeedServiceDetails

class MoreMarketRepository  @Inject constructor(private val feedApidetails: FeedServiceDetails) :
    BaseRepository() {


    suspend fun getEventDetails(eventId: String) = handleResponse(
        feedApidetails.getEventDetails(eventId)
    )

    suspend fun getBroadcast(broadcastUrl: String) = handleResponse(
        feedApidetails.getBroadcast(broadcastUrl)
    )

    suspend fun getWidgetToken() = handleResponse(
        feedApidetails.getWidgetToken()
    )

    suspend fun getMarketGroupData() = handleResponse(
        feedApidetails.getMarketGroupData()
    )
}
