/*
 * Adds cookie, user, language, user-agent and OS headers to each outgoing request. The stored
 * values are read from DataStoreManager inside runBlocking, so the calling OkHttp thread waits for
 * the store. The three credentials are read concurrently and the language index is read after
 * them.
 */
package com.zensazo.etopaz.common.util.network

import android.os.Build
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val storeManager: DataStoreManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val userAgent = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.6778.81 Mobile Safari/537.36"

        runBlocking {
            val tokenDeferred = async { storeManager.apiToken() }
            val refreshTokenDeferred = async { storeManager.apiRefreshToken() }
            val userIdDeferred = async { storeManager.userId() }

            // awaitAll returns results in argument order, so indices 0, 1 and 2 are the token, the
            // refresh token and the user id.
            val results = awaitAll(tokenDeferred, refreshTokenDeferred, userIdDeferred)
            val token = results[0]
            val refreshToken = results[1]
            val userId = results[2]
            val langIndex = async { storeManager.langIndex.firstOrNull() }.await()

            // The URL is matched by substring. Because .header replaces any existing value, the
            // request carries at most one Cookie header.
            if (chain.request().url.toString()
                    .contains("security/auth/refresh-token")) {
                if (refreshToken != null) {
                    requestBuilder.header(
                        "Cookie",
                        "refresh-token=" + refreshToken
                    )
                }
            } else {
                if (token != null) {
                    requestBuilder.header(
                        "Cookie",
                        "token=" + token
                    )
                }
            }

            if (userId != null) {
                requestBuilder.header("x-user-id", userId)
            }

            // When langIndex is null, the x-lang header is left out.
            if (langIndex != null) {
                requestBuilder.header("x-lang", Language.from(langIndex).langCodeForApi)
            }

        }

        requestBuilder.header("User-Agent", userAgent)

        requestBuilder.header("x-app-os-type","ANDROID")

        return chain.proceed(requestBuilder.build())
    }
}
