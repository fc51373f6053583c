/*
 * Declares Retrofit GET endpoints for reference data such as cities, timezones, statuses, sports,
 * payment lists, descriptions and translations. Each call suspends and returns the raw Response
 * wrapping BaseResponseData, so callers check success before reading the body.
 */
package com.zensazo.etopaz.data.remote.api.static_data

import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.SportTypeDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.settings.timezone.TimezoneDto
import com.zensazo.etopaz.data.remote.dto.static_data.CityDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.data.remote.dto.static_data.TranslationDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StaticDataServices {

    @GET("user/static/cities")
    suspend fun getCities(): Response<BaseResponseData<CityDto>>


    @GET("user/static/timezones")
    suspend fun getTimezones(): Response<BaseResponseData<TimezoneDto>>


    @GET("user/static/ticket-sub-statuses")
    suspend fun getTicketSubStatuses(): Response<BaseResponseData<StaticDto>>


    /**
     * Sports come from two paths with different DTOs: this static list, and feed/sports below for
     * bet rules.
     */
    @GET("feed/static/sports")
    suspend fun getSports(): Response<BaseResponseData<SportDto>>

    @GET("feed/sports")
    suspend fun getSportsForBetRules(): Response<BaseResponseData<SportTypeDto>>

    /**
     * Providers, payments, ticket sub-statuses and bonus statuses all decode into the same
     * StaticDto shape.
     */
    @GET("payment/payment/static/providers")
    suspend fun getProviders(): Response<BaseResponseData<StaticDto>>

    @GET("payment/payment/static/payments")
    suspend fun getPayments(): Response<BaseResponseData<StaticDto>>

    @GET("user/static/bonus-statuses")
    suspend fun getBonusStatuses(): Response<BaseResponseData<StaticDto>>


    /**
     * sportTypeId is sent as a query string, so callers convert numeric IDs first.
     */
    @GET("feed/static/descriptions")
    suspend fun getMainMarketsAndMatchDescriptions(
        @Query(
            "sportTypeId"
        ) sportTypeId: String
    ): Response<BaseResponseData<MatchDescriptionsResponse>>


    /**
     * Callers that omit app send online-web, through Kotlin's default argument.
     */
    @GET("content/interface/formatted-list")
    suspend fun getTranslations(
        @Query("app") app: String = "online-web"
    ): Response<BaseResponseData<TranslationDto>>
}
