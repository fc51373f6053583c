/*
 * Declares one call that registers a temporary account. It posts the use case's Params as the body
 * and returns a RegisterTempAccountDto wrapped in BaseResponseData.
 */
package com.zensazo.etopaz.data.remote.api.auth.register

import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.register.RegisterTempAccountDto
import com.zensazo.etopaz.domain.use_case.authentication.register.RegisterTemporaryAccountUseCase

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterServices {

    @POST("user/accounts/register")
    suspend fun registerTemporary(
        @Body params: RegisterTemporaryAccountUseCase.Params
    ) : Response<BaseResponseData<RegisterTempAccountDto?>>

}
