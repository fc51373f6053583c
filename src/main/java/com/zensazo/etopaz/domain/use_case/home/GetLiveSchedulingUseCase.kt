/*
 * Fetches one page of live-schedule events from HomeRepository, turning an optional Params into
 * the repository's date, sport and paging arguments.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.HomeRepository
import com.zensazo.etopaz.data.remote.dto.feed.events.LiveScheduleEvent
import kotlinx.coroutines.CoroutineScope

class GetLiveSchedulingUseCase @Inject constructor(private val homeRepository: HomeRepository) :
    BaseUseCase<GetLiveSchedulingUseCase.Params?, List<LiveScheduleEvent>?>() {

    /**
     * A null params behaves like Params(): no date or sport filter, offset 0 and limit 100.
     * sportTypeId is passed unchanged as sportIds.
     */
    override suspend fun onExecute(params: GetLiveSchedulingUseCase.Params?, scope: CoroutineScope) =
        homeRepository.getLiveSchedulingEvents(
            sportEventStartDate = params?.startDate,
            sportIds = params?.sportTypeId,
            offset = params?.offset ?: 0,
            limit = params?.limit ?: 100
        )

    data class Params(
        val startDate: Long? = null,
        val sportTypeId: String? = null,
        val offset: Int = 0,
        val limit: Int = 100,
    )
}
