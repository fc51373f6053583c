/*
 * Fetches category and tournament data through MenuRepository as a BaseUseCase: callers pass
 * Params, and onExecute forwards its fields to getCategoryAndTournaments and unwraps the
 * response's item. Missing params and a null response both yield null, so callers must handle an
 * absent result.
 */
package com.zensazo.etopaz.domain.use_case.menu.results

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryAndTournamentDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetCategoryAndTournamentsUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<GetCategoryAndTournamentsUseCase.Params, CategoryAndTournamentDto>() {
    /**
     * Every field has a default, so Params() alone builds a usable request.
     */
    data class Params(
        val endDate: Long? = null,
        val startDate: Long? = null,
        val sportTypeId: String = "1:sr:sport:1",
        val eventType:Int = 1,
        val live:Boolean = false
    )
    override suspend fun onExecute(params: Params?, scope: CoroutineScope): CategoryAndTournamentDto? {
        params?.let { param->
            return menuRepository.getCategoryAndTournaments(
                categoryId = param.endDate,
                tournamentId = param.startDate,
                sportType = param.sportTypeId,
                page = param.eventType,
                live = param.live
            )?.item
        }
        /**
         * Reached only when params is null; no repository call is made.
         */
        return null
    }
}
