package com.zensazo.etopaz.domain.use_case.static_data

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.results.SportTypes
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetSportsUseCase @Inject constructor(
    private val staticDataRepository: StaticDataRepository,
    private val dataStoreManager: DataStoreManager
) : BaseUseCase<Void, List<SportDto>?>() {
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): List<SportDto>? {
        val data = staticDataRepository.getSports()?.items
        // Stored even when the response or its items are null, so a null response replaces the
        // previously saved sport types.
        dataStoreManager.setSportTypes(SportTypes(data))
        return data
    }


}
