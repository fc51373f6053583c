/*
 * Loads the ticket sub-status list from StaticDataRepository, saves it to DataStoreManager wrapped
 * in a StaticListDto, and returns that list to the caller; the Void input type means nothing is
 * passed in.
 */
package com.zensazo.etopaz.domain.use_case.static_data

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetTicketSubStatusesUseCase @Inject constructor(
    private val staticDataRepository: StaticDataRepository,
    private val dataStoreManager: DataStoreManager
) : BaseUseCase<Void, List<StaticDto>?>() {
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): List<StaticDto>? {
        // Either a null response or a null items list leaves data null, and that null is what
        // onExecute returns.
        val data = staticDataRepository.getTicketSubStatuses()?.items
        // Runs only when data is not null, so a null response keeps the stored ticket
        // sub-statuses.
        if (data != null) {
            dataStoreManager.setTicketSubStatuses( StaticListDto(data))
        }
        return data
    }
}
