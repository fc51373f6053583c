/*
 * Fetches the sport list from HomeRepository in one of two modes. The normal query sends the
 * featured flag and date filters; the live-scheduling query adds a path suffix and reshapes the
 * dates.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.HomeRepository
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import kotlinx.coroutines.CoroutineScope

class GetSportsUseCase @Inject constructor(private val homeRepository: HomeRepository) :
    BaseUseCase<GetSportsUseCase.Params?, List<SportResponse>?>() {

    /**
     * params must be non-null, or params!! throws NullPointerException. In live-schedule mode
     * isFeatured and endDate are ignored and startDate goes out as endDate. For example,
     * Params(isLiveSchedule = true, startDate = 1000) sends endDate 1000, with startDate, sameDate
     * and featured null. Otherwise endDate is sent as sameDate. isOutright only changes the third
     * argument, to 2.
     */
    override suspend fun onExecute(params: Params?, scope: CoroutineScope) =
        homeRepository.getSports(
            params!!.isLive,
            if (params.isLiveSchedule) null else params.isFeatured,
            if (params.isOutright) 2 else null,
            if (params.isLiveSchedule) "/live-scheduling" else "",
            startDate = if (params.isLiveSchedule) null else params.startDate,
            endDate = if (params.isLiveSchedule) params.startDate else null,
            sameDate = if (params.isLiveSchedule) null else params.endDate
        )

    data class Params(
        var isLiveSchedule: Boolean = false,
        var isLive: Boolean = false,
        var isFeatured: Boolean = false,
        var isOutright: Boolean = false,

        var startDate: Long? = null,
        var endDate: Long? = null,
    )
}
