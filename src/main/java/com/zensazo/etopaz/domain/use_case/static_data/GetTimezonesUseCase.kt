/*
 * Requests the timezone list from StaticDataRepository, writes it to DataStoreManager wrapped in a
 * TimezoneListDto, and returns it, so the stored copy and the returned value come from the same
 * fetch; the Void input means no parameters are used.
 */
package com.zensazo.etopaz.domain.use_case.static_data

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.settings.timezone.TimezoneDto
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.settings.timezone.TimezoneListDto
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetTimezonesUseCase @Inject constructor(
    private val staticDataRepository: StaticDataRepository,
    private val dataStoreManager: DataStoreManager
) : BaseUseCase<Void, List<TimezoneDto>?>() {
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): List<TimezoneDto>? {
        // Data is null when either the response or its items field is null, and that null goes
        // straight back to the caller.
        val data = staticDataRepository.getTimezones()?.items
        // Saved only when the response holds a list, so a null response keeps the stored
        // timezones.
        if (data != null) {
            dataStoreManager.setTimezones(TimezoneListDto(items = data))
        }
        return data
    }


}
