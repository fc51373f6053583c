/*
 * Sorts failed network calls into a closed set of IOException subtypes whose message is built from
 * the error reasons in an InfoData payload.
 */
package com.zensazo.etopaz.common.util.exceptions

import com.zensazo.etopaz.data.remote.dto.common.base.InfoData
import com.zensazo.etopaz.data.remote.dto.common.base.concatenateErrorReasons
import java.io.IOException

/**
 * A null error or a null errors list leaves the exception message null.
 */
sealed class NetworkException(error: InfoData?) :
    IOException(error?.errors?.concatenateErrorReasons()) {

    class BadRequestException(error: InfoData?) : NetworkException(error)

    object UnauthorizedException : NetworkException(null)

    class NotFoundException(error: InfoData?) : NetworkException(error)

    class ServerException(error: InfoData?) : NetworkException(error)

    /**
     * Also carries the status code and the raw JSON text beside the parsed error.
     */
    class UnknownException(error: InfoData?, val code: Int, val json: String?) :
        NetworkException(error)

}
