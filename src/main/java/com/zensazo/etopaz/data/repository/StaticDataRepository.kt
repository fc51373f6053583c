/*
 * Exposes reference lists from the remote static data service as suspend calls. Each one calls the
 * service method of the same name and passes what it returns through handleResponse, inherited
 * from BaseRepository. The repository holds no state beyond the injected service, so calls can be
 * made in any order and repeated. Nothing is cached here, so each call invokes the service method
 * again.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.static_data.StaticDataServices
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.SportTypeDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.settings.timezone.TimezoneDto
import com.zensazo.etopaz.data.remote.dto.static_data.CityDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.data.remote.dto.static_data.TranslationDto

/**
 * Built through the injected constructor, with the service as its only dependency.
 */
class StaticDataRepository @Inject constructor(
    private val staticDataServices: StaticDataServices
) :
    BaseRepository() {

    suspend fun getCities(): BaseResponseData<CityDto> {
        return handleResponse(staticDataServices.getCities())
    }

    suspend fun getTimezones(): BaseResponseData<TimezoneDto> {
        return handleResponse(staticDataServices.getTimezones())
    }

    suspend fun getSports(): BaseResponseData<SportDto> {
        return handleResponse(staticDataServices.getSports())
    }

    suspend fun getSportsForBetRules(): BaseResponseData<SportTypeDto> {
        return handleResponse(staticDataServices.getSportsForBetRules())
    }

    suspend fun getTranslations(): BaseResponseData<TranslationDto> {
        return handleResponse(staticDataServices.getTranslations())
    }

    /**
     * Providers, payments, bonus statuses and ticket sub statuses all share the StaticDto shape,
     * so callers tell them apart only by which method they called.
     */
    suspend fun getProviders(): BaseResponseData<StaticDto> {
        return handleResponse(staticDataServices.getProviders())
    }

    suspend fun getPayments(): BaseResponseData<StaticDto> {
        return handleResponse(staticDataServices.getPayments())
    }

    suspend fun getBonusStatuses(): BaseResponseData<StaticDto> {
        return handleResponse(staticDataServices.getBonusStatuses())
    }

    suspend fun getTicketSubStatuses(): BaseResponseData<StaticDto> {
        return handleResponse(staticDataServices.getTicketSubStatuses())
    }

    /**
     * This is the only call that takes an argument; sportId is forwarded to the service unchanged,
     * with no check for empty or blank values.
     */
    suspend fun getMainMarketsAndMatchDescriptions(sportId: String): BaseResponseData<MatchDescriptionsResponse> {
        return handleResponse(staticDataServices.getMainMarketsAndMatchDescriptions(sportId))
    }
}
