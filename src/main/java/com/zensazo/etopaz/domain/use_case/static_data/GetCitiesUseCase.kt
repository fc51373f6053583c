/*
 * Fetches cities from the static data repository and returns the full response wrapper, not just
 * its items, without caching anything.
 */
package com.zensazo.etopaz.domain.use_case.static_data

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.static_data.CityDto
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetCitiesUseCase(
    private val staticDataRepository: StaticDataRepository
) : BaseUseCase<Void, BaseResponseData<CityDto>?>() {

    /**
     * The params argument is unused, and a null repository result is passed through as null.
     */
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): BaseResponseData<CityDto>? =
        staticDataRepository.getCities()
}
