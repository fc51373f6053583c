/*
 * Wraps the login service calls: login and token refresh both return a (token, refresh token) pair
 * read from set-cookie headers, while logout goes through BaseRepository's handleResponse. Refresh
 * reads the stored refresh token from DataStoreManager and sends it back as a cookie value.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.api.auth.login.LoginServices
import com.zensazo.etopaz.domain.use_case.authentication.login.LoginUserUseCase
import retrofit2.Response

class LoginRepository  @Inject constructor(
    private val loginServices: LoginServices,
    private val preferenceProperties: DataStoreManager,

    ) : BaseRepository() {

    // Reads the access and refresh tokens from the response's set-cookie headers
    private fun <T> handleResponseHeaders(response: Response<T>): Pair<String?, String?> {
        // The status is checked first, so a failed response is handed to throwNetworkException
        // before any cookie header is read.
        if (!response.isSuccessful) {
            throwNetworkException(response)
        }

        val headers = response.headers()
        val cookies = headers.values("set-cookie")

        // A cookie "token=abc; Path=/" yields "abc". The prefix test never matches
        // "refresh-token=…" because that starts with "refresh". The first match wins, and a
        // missing cookie gives null.
        val token = cookies.find { it.startsWith("token=") }
            ?.substringAfter("token=")
            ?.substringBefore(";")

        // The two cookies are looked up independently, so either half of the returned pair can be
        // null.
        val refreshToken = cookies.find { it.startsWith("refresh-token=") }
            ?.substringAfter("refresh-token=")
            ?.substringBefore(";")

        return Pair(token, refreshToken)
    }


    /**
     * The result comes only from the response headers; the body is not read here.
     */
    suspend fun loginUser(params: LoginUserUseCase.Params): Pair<String?, String?> {
        return handleResponseHeaders(loginServices.login(params))
    }


    suspend fun logoutUser() {
        return handleResponse(loginServices.logoutUser())
    }


    suspend fun getRefreshToken(): Pair<String?, String?> {
        val oldRefreshToken = "refresh-token=${preferenceProperties.apiRefreshToken()}"
        return handleResponseHeaders(loginServices.getRefreshToken(oldRefreshToken))
    }

}
