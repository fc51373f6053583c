package com.zensazo.etopaz.domain.use_case.static_data

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.settings.timezone.TimezoneListDto
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetTimezonesUseCase(
    private val staticDataRepository: StaticDataRepository,
    private val dataStoreManager: DataStoreManager
) : BaseUseCase<Void, List<TimezoneItem>?>() {
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): List<TimezoneItem>? {
        val data = staticDataRepository.getTimezones()?.items
        // Saved unconditionally, so a null response replaces the stored timezones, and the store
        // then holds the same list this returns.
        dataStoreManager.setTimezones(TimezoneListDto(items = data))
        return data
    }


}
