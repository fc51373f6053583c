/*
 * Loads market group data from the market repository and returns the items of its response.
 */
package com.zensazo.etopaz.domain.use_case.home

import com.zensazo.etopaz.data.remote.dto.more_market.MarketGroupData
import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MoreMarketRepository
import kotlinx.coroutines.CoroutineScope

class GetEventDetailMarketsUseCase @Inject constructor(private val moreMarketRepository: MoreMarketRepository) :
    BaseUseCase<Unit?, List<MarketGroupData>?>() {
    override suspend fun onExecute(
        params: Unit?,
        scope: CoroutineScope
    ): List<MarketGroupData>? {
        // The params value only controls whether the call happens: null returns null without a
        // fetch, and Unit fetches without passing anything on.
        if (params != null) {
            return moreMarketRepository.getMarketGroupData()?.items
        } else return null
    }
}
