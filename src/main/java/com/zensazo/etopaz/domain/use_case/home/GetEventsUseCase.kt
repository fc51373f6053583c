/*
 * Fetches a page of events from the home repository, turning optional filter, sort and paging
 * params into the repository's positional arguments.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.feed.events.EventResponse
import com.zensazo.etopaz.data.repository.HomeRepository
import kotlinx.coroutines.CoroutineScope

class GetEventsUseCase @Inject constructor(private val homeRepository: HomeRepository) :
    BaseUseCase<GetEventsUseCase.Params?, EventResponse?>() {
    /**
     * If params is null, onExecute falls back to these same values for the non-null fields, but
     * live and isFeatured become null rather than false.
     */
    data class Params(
        val isFeatured: Boolean? = false,
        val isLiveSchedule: Boolean? = false,
        val categoryId: String? = null,
        val leagueID: String? = null,
        val startDate: Long? = null,
        val endDate: Long? = null,
        val live: Boolean? = false,
        val sortId: Int = 1,
        val sportTypeId: String = "1:sr:sport:1",
        val offset: Int = 0,
        val limit: Int = 100,
        val isOutright: Boolean = false,
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope): EventResponse? {
        return homeRepository.getEvents(
            if (params?.isOutright ?: false) "/outright" else "",
            params?.live,
            params?.isFeatured,
            params?.categoryId,
            params?.leagueID,
            params?.startDate,
            params?.endDate,
            params?.sortId ?: 1,
            params?.sportTypeId ?: "1:sr:sport:1",
            params?.offset ?: 0,
            params?.limit ?: 100)
    }
}
