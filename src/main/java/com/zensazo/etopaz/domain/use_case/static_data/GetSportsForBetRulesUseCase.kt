/*
 * Loads sport types for bet rules from the static data repository, stores them in the data store
 * inside a container, and returns that same list to the caller.
 */
package com.zensazo.etopaz.domain.use_case.static_data

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.SportTypeDto
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.SportTypeDtoContainer
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetSportsForBetRulesUseCase @Inject constructor(
    private val staticDataRepository: StaticDataRepository,
    private val dataStoreManager: DataStoreManager
) : BaseUseCase<Void, List<SportTypeDto>?>() {

    override suspend fun onExecute(params: Void?, scope: CoroutineScope): List<SportTypeDto>? {
        val data = staticDataRepository.getSportsForBetRules()
        val sportTypes = data?.items
        // The let block runs only for a non-null list, so a null response or null items leaves the
        // stored sport types unchanged and the call returns null.
        sportTypes?.let {
            dataStoreManager.setSportTypeForBetRules(SportTypeDtoContainer(it))
        }

        return sportTypes
    }

}
