/*
 * Returns a locally built failure response instead of calling the network when the device has no
 * usable connection, and otherwise passes the request on unchanged. intercept decides by calling
 * isInternetAvailable. The offline response carries a JSON BaseResponseData<String> whose
 * info.success is false and whose single ErrorData holds the localized no-connection text. Callers
 * therefore receive the offline case as an HTTP response rather than an IOException.
 */
package com.zensazo.etopaz.common.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zensazo.etopaz.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.zensazo.etopaz.common.util.utility.SingleObjects
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.common.base.ErrorData
import com.zensazo.etopaz.data.remote.dto.common.base.InfoData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ConnectivityInterceptor @Inject constructor(@ApplicationContext private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response

        if (isInternetAvailable()) {
            response = chain.proceed(chain.request())
        } else {
            // The synthetic response keeps the original request and uses status 200, so OkHttp's
            // isSuccessful is true. The failure is visible only through info.success in the body.
            response = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message(context.getString(R.string.error_no_internet_connection))
                .body(
                    try {
                        // The serializer comes from SingleObjects.json's serializers module, but
                        // encoding runs through the default Json instance; the error code string
                        // "200" matches the HTTP status.
                        Json.encodeToString(
                            SingleObjects.json.serializersModule.serializer<BaseResponseData<String>>(),
                            BaseResponseData<String>(
                                info = InfoData(
                                    success = false,
                                    errors = listOf(
                                        ErrorData(
                                            code = "200",
                                            reason = context.getString(R.string.error_no_internet_connection),
                                            description = context.getString(R.string.error_no_internet_connection)
                                        )
                                    )
                                )
                            )
                        )
                    } catch (e: SerializationException) {
                        // On a SerializationException the try expression yields null, so the ?.
                        // call skips toResponseBody and .body receives null.
                        e.printStackTrace()
                        null
                    }?.toResponseBody("application/json".toMediaTypeOrNull())
                )
                .build()
        }

        return response
    }

    @Suppress("DEPRECATION")
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check if the device is connected to a network
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        // Either lookup returning null (no active network, or no capabilities for it) counts as
        // offline.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        // Accept any of the supported transport types
        return when {
            // Only the transport of the active network is checked, not its internet or validation
            // capabilities. Any network on one of these four transports counts as available.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }

}
