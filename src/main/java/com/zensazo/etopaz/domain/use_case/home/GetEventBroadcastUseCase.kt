/*
 * Returns an event's broadcast URL, read from the "url" entry of the broadcast item that the
 * market repository returns; a null id returns null.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MoreMarketRepository
import kotlinx.coroutines.CoroutineScope

class GetEventBroadcastUseCase @Inject constructor(private val moreMarketRepository: MoreMarketRepository) :
    BaseUseCase<String?, String?>() {
    override suspend fun onExecute(
        eventId: String?,
        scope: CoroutineScope
    ): String? {
        if (eventId != null) {
            // A missing response, item or key gives null.
            return moreMarketRepository.getBroadcast(eventId)?.item?.get("url") as String?
        } else return null
    }
}
