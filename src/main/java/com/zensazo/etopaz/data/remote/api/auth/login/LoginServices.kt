/*
 * Declares the login, token refresh and logout calls. Each returns Response<Unit>, so no body is
 * parsed and callers act only on the status and headers.
 */
package com.zensazo.etopaz.data.remote.api.auth.login

import com.zensazo.etopaz.domain.use_case.authentication.login.LoginUserUseCase

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginServices {

    @POST("security/auth/login")
    suspend fun login(
        @Body params: LoginUserUseCase.Params
    ) : Response<Unit>

    /**
     * The token string is sent exactly as given as the cookie header, so it must already be in
     * cookie form.
     */
    @POST("security/auth/refresh-token")
    suspend fun getRefreshToken(
        @Header("cookie") token: String,
    ) : Response<Unit>

    @POST("security/auth/logout")
    suspend fun logoutUser() : Response<Unit>

}
