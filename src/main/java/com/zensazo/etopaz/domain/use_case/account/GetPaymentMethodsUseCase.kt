package com.zensazo.etopaz.domain.use_case.account

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.account.PaymentMethodDto
import com.zensazo.etopaz.data.repository.AccountRepository
import kotlinx.coroutines.CoroutineScope

class GetPaymentMethodsUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
) : BaseUseCase<Unit, List<PaymentMethodDto>?>() {

    override suspend fun onExecute(
        params: Unit?,
        scope: CoroutineScope
    ): List<PaymentMethodDto>? {
        // A missing response or items field yields null rather than an empty list.
        return accountRepository.getPaymentMethods()?.items
    }

}
