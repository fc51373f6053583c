/*
 * Turns Retrofit responses into either their body or a thrown NetworkException. On failure,
 * throwNetworkException maps the status code to a subtype and gets an InfoData from
 * deserializeErrorBody. That method reads the error body as a JSON BaseResponseData envelope and
 * falls back to defaultServerError when the body is empty, is not JSON or cannot be decoded.
 */
package com.zensazo.etopaz.common.base

import android.util.Log
import com.zensazo.etopaz.common.util.exceptions.NetworkException
import com.zensazo.etopaz.common.util.utility.SingleObjects
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.common.base.ErrorData
import com.zensazo.etopaz.data.remote.dto.common.base.InfoData
import retrofit2.Response

abstract class BaseRepository {
    @Suppress("UNCHECKED_CAST")
    fun <T> handleResponse(response: Response<T>): T =
        if (response.isSuccessful) {
            // On success the body is passed through the unchecked cast as is, including null when
            // there is none.
            response.body() as T
        } else {
            throwNetworkException(response)
        }

    // Services answer BaseResponseData<X?> where repositories hand on BaseResponseData<X>.
    @Suppress("UNCHECKED_CAST")
    @JvmName("handleBaseResponse")
    fun <T : Any> handleResponse(response: Response<BaseResponseData<T?>>): BaseResponseData<T> =
        handleResponse<BaseResponseData<T?>>(response) as BaseResponseData<T>

    /**
     * Returning Nothing lets callers use this in expression position, since it always throws.
     */
    fun <T> throwNetworkException(response: Response<T>): Nothing =
        throw when (response.code()) {
            400 -> NetworkException.BadRequestException(
                deserializeErrorBody(response)
            )
            // 401 maps to a single object and never reads the error body.
            401 -> NetworkException.UnauthorizedException
            404 -> NetworkException.NotFoundException(
                deserializeErrorBody(response)
            )
            in 500..599 -> NetworkException.ServerException(
                deserializeErrorBody(response)
            )
            else -> NetworkException.UnknownException(
                json = response.errorBody()?.source()?.peek()?.readUtf8(),
                error = deserializeErrorBody(response),
                code = response.code()
            )
        }

    /**
     * string() consumes the error body, so only the first read of a response sees its content.
     */
    fun deserializeErrorBody(unsuccessfulResponse: Response<*>): InfoData {
        return try {
            val raw = unsuccessfulResponse.errorBody()
                ?.string()
                ?.trim()

            // Examples: an empty body gives the default error; "Bad Gateway" gives the default
            // with that text as reason; a body starting with "{" is decoded, and its info is used
            // when present.
            when {
                raw.isNullOrBlank() -> defaultServerError()
                !raw.startsWith("{") -> defaultServerError(raw)
                else -> {
                    val parsed = SingleObjects.json.decodeFromString(
                        BaseResponseData.serializer(InfoData.serializer()),
                        raw
                    )
                    parsed.info ?: defaultServerError()
                }
            }

        } catch (e: Exception) {
            // Any read or decode failure ends in the default error rather than propagating.
            Log.e("BaseRepository", "deserializeErrorBody failed: ${e.message}")
            defaultServerError()
        }
    }

    /**
     * Always reports code "500", whatever the real status was.
     */
    fun defaultServerError(
        rawMessage: String? = null
    ) = InfoData(
        errors = listOf(
            ErrorData(
                code = "500",
                reason = rawMessage ?: "Serverdən gözlənilməyən xəta baş verdi.",
                description = "ServerException"
            )
        )
    )



}
