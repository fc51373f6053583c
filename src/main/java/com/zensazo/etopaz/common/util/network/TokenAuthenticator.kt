/*
 * Refreshes an expired session for OkHttp: on an authentication challenge it fetches a new token
 * through LoginRepository, saves it and replays the failed request with that token as a cookie.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.event_handler.UnauthorizedHandler
import com.zensazo.etopaz.data.repository.LoginRepository
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * LoginRepository is wrapped in Lazy, so it is built only when get() is first called on the
 * refresh path.
 */
class TokenAuthenticator @Inject constructor(
    private val loginRepository: Lazy<LoginRepository>,
    private val preferenceProperties: DataStoreManager
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Give up and log out after repeated authentication attempts
        if (response.retryCount > 2) {
            runBlocking {
                preferenceProperties.logout()
            }
            return null
        }
        // The refresh call itself was rejected, so the session cannot be renewed
        if (response.request.url.toString().contains("auth/refresh-token") && response.code == 401) {
            runBlocking {
                UnauthorizedHandler.unauthorizeUser()
            }
            return null
        }
        // runBlocking holds the OkHttp thread until the refresh finishes, and the pair's first
        // value is saved before it is checked.
        val refreshToken = runBlocking {
            loginRepository.get().getRefreshToken().also {
                val apiToken = it.first ?: ""
                preferenceProperties.setApiToken(apiToken)
            }
        }
        // Returning null makes OkHttp stop retrying and hand back the original response.
        val token = refreshToken.first ?: return null
        return response.request.newBuilder()
            .header("Cookie", "token=$token")
            .build()
    }
}
