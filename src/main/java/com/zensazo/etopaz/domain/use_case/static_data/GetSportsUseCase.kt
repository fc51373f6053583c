/*
 * Fetches the sport list through StaticDataRepository, saves it to DataStoreManager wrapped in
 * SportTypes, then returns that same list as the use case result; the Void input type means
 * callers pass nothing in.
 */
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
        // The safe call makes both a null response and a null items field give null, and the
        // caller receives that null unchanged.
        val data = staticDataRepository.getSports()?.items
        // Stored only when the response holds items, so a null response keeps the previously
        // saved sport types.
        if (data != null) {
            dataStoreManager.setSportTypes(SportTypes(data))
        }
        return data
    }


}
