/*
 * Loads main markets and match descriptions for one sport id from StaticDataRepository. It returns
 * only the response's item, or null when the repository returns null, so callers never see the
 * response wrapper.
 */
package com.zensazo.etopaz.domain.use_case.home

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetMatchDescriptionsUseCase @Inject constructor(val staticDataRepository: StaticDataRepository) :
    BaseUseCase<String?, MatchDescriptionsResponse?>() {

    // Falls back to the default sport id when none is given
    override suspend fun onExecute(params: String?, scope: CoroutineScope) =
        staticDataRepository.getMainMarketsAndMatchDescriptions(params ?: "1:sr:sport:1")?.item
}
