package com.zensazo.etopaz.domain.use_case.static_data

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetPaymentsUseCase @Inject constructor(
    private val staticDataRepository: StaticDataRepository,
    private val dataStoreManager: DataStoreManager
) : BaseUseCase<Void, List<StaticDto>?>() {

    override suspend fun onExecute(params: Void?, scope: CoroutineScope): List<StaticDto>? {
        val data = staticDataRepository.getPayments()
        // Payment types with id 0 are not stored
        val payments = data?.items?.filterNot {
            it.id == 0
        }
        // The filtered list is both stored and returned, e.g. ids [0, 3, 5] give [3, 5]; a null
        // response keeps the stored list.
        if (payments != null) {
            dataStoreManager.setPaymentTypes(StaticListDto(payments))
        }

        return payments
    }
}
