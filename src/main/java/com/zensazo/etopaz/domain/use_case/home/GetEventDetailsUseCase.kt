/*
 * Fetches one event's details by id from the market repository and returns its item as an Event.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.repository.MoreMarketRepository
import kotlinx.coroutines.CoroutineScope

class GetEventDetailsUseCase @Inject constructor(private val moreMarketRepository: MoreMarketRepository) :
    BaseUseCase<String?, Event?>() {
    override suspend fun onExecute(eventId: String?, scope: CoroutineScope): Event? {
        if (eventId != null) {
            // A null id skips the call, and a null response or item gives null. An item of any
            // other type makes the cast throw.
            return moreMarketRepository.getEventDetails(eventId)?.item as Event?
        } else return null
    }
}
