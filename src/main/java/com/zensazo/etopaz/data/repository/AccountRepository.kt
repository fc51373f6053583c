/*
 * Exposes account reads and updates as suspend functions. Each one makes a single AccountServices
 * call and passes its result through the inherited handleResponse, returning BaseResponseData
 * typed to that call's payload.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.auth.account.AccountServices
import com.zensazo.etopaz.data.remote.dto.account.PaymentMethod
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.menu.my_account.UpdateAccountDto

class AccountRepository @Inject constructor(private val accountServices: AccountServices) : BaseRepository() {

    suspend fun getUserAccount(): BaseResponseData<UserAccountDto> {
        return handleResponse(accountServices.getUserAccount())
    }

    /**
     * The DTO is passed to the service unchanged, and the reply is typed as UserAccountDto, the
     * same as getUserAccount.
     */
    suspend fun updateUserAccount(dto: UpdateAccountDto): BaseResponseData<UserAccountDto> {
        return handleResponse(accountServices.updateUserAccount(dto))
    }

    /**
     * The payload is typed as one PaymentMethod, not a collection.
     */
    suspend fun getPaymentMethods(): BaseResponseData<PaymentMethod> {
        return handleResponse(accountServices.getPaymentMethods())
    }

}
