/*
 * Reads the widget token from MoreMarketRepository's response item, treating the item as a
 * string-keyed map.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MoreMarketRepository
import kotlinx.coroutines.CoroutineScope

class GetWidgetTokenUseCase @Inject constructor(private val moreMarketRepository: MoreMarketRepository) :
    BaseUseCase<String?, String?>() {

    /**
     * Returns null when the item or its "token" entry is missing. A non-map item or a non-string
     * token throws ClassCastException.
     */
    override suspend fun onExecute(params: String?, scope: CoroutineScope) =
        (moreMarketRepository.getWidgetToken()?.item as Map<String, *>?)?.get("token") as String?
}
