/*
 * Exposes temporary-account registration: the use case's Params object goes unchanged to the
 * injected service, and the result passes through the inherited handleResponse, typed as
 * BaseResponseData of RegisterTempAccountDto.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.auth.register.RegisterServices
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.register.RegisterTempAccountDto
import com.zensazo.etopaz.domain.use_case.authentication.register.RegisterTemporaryAccountUseCase

class RegisterRepository @Inject constructor(
    private val registerServices: RegisterServices
) : BaseRepository() {

    /**
     * The service call is evaluated first as the argument, so handleResponse only sees its
     * finished result.
     */
    suspend fun registerTemporary(params: RegisterTemporaryAccountUseCase.Params): BaseResponseData<RegisterTempAccountDto> =
        handleResponse(
            registerServices.registerTemporary(params)
        )

}
