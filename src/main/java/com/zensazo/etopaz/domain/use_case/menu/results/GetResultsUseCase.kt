package com.zensazo.etopaz.domain.use_case.menu.results

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetResultsUseCase @Inject constructor(
    private val menuRepository: MenuRepository
) : BaseUseCase<GetResultsUseCase.Params, List<Results>>() {
    /**
     * limit and offset page through results and are passed on unchanged, with no range check here.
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

    override suspend fun onExecute(params: Params?, scope: CoroutineScope) : List<Results>? {
        /**
         * Null params skip the repository call and return null, as does a null response, so
         * callers cannot tell the two apart.
         */
        params?.let { param->
            return menuRepository.getResults(
                categoryId = param.categoryId,
                endDate = param.endDate,
                leagueId = param.leagueId,
                orderId = param.orderId,
                sportTypeId = param.sportTypeId,
                startDate = param.startDate,
                limit = param.limit,
                offset = param.offset
            )?.items
        }
        return null
    }
}
