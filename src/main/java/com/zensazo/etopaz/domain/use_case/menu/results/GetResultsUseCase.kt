/*
 * Loads result records through MenuRepository as a BaseUseCase: onExecute passes every Params
 * field to getResults and returns the response's items list. Null params or a null response give
 * null rather than an empty list.
 */
package com.zensazo.etopaz.domain.use_case.menu.results

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetResultsUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<GetResultsUseCase.Params, List<ResultDto>>() {
    /**
     * Only the ids and dates are nullable; orderId, sportTypeId, limit and offset have no defaults
     * and must always be supplied.
     */
    data class Params(
        val categoryId: String?,
        val endDate: Long?,
        val leagueId: String?,
        val orderId:Int,
        val sportTypeId:String,
        val startDate: Long?,
        val limit: Int,
        val offset: Int
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope) : List<ResultDto>? {
        params?.let { param->
            return menuRepository.getResults(
                category = param.categoryId,
                endDate = param.endDate,
                league = param.leagueId,
                outcome = param.orderId,
                sportsType = param.sportTypeId,
                startDate = param.startDate,
                page = param.limit,
                pageSize = param.offset
            )?.items
        }
        return null
    }
}
