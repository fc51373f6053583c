/*
 * Declares Retrofit endpoints to read and update the user's account and to list payment methods.
 * Each call suspends and returns the raw Response around BaseResponseData. A non-2xx answer
 * arrives as a Response, not an exception, so callers must check the status themselves.
 */
package com.zensazo.etopaz.data.remote.api.auth.account

import com.zensazo.etopaz.data.remote.dto.account.PaymentMethod
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.menu.my_account.UpdateAccountDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

/**
 * The account read and patch share one path and differ only by HTTP verb. getPaymentMethods sends
 * platformName as a query parameter, which defaults to ANDROID when omitted.
 */
interface AccountServices {

    // GET /user/accounts
    @GET("user/accounts")
    suspend fun getUserAccount(): Response<BaseResponseData<UserAccountDto?>>

    // PATCH /user/accounts
    @PATCH("user/accounts")
    suspend fun updateUserAccount(
        @Body body: UpdateAccountDto
    ): Response<BaseResponseData<UserAccountDto?>>

    // GET /feed/payment-methods
    @GET("feed/payment-methods")
    suspend fun getPaymentMethods(
        @Query("platformName") platform: String = "ANDROID"
    ): Response<BaseResponseData<PaymentMethod?>>
}
