package com.zensazo.etopaz.domain.use_case.menu.my_account.verification

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MenuRepository

import kotlinx.coroutines.CoroutineScope

class GetRejectedReasonUseCase(private val menuRepository: MenuRepository) :
    BaseUseCase<List<RejectedReason>?, Unit>() {

    override suspend fun onExecute(params: Unit?, scope: CoroutineScope): List<RejectedReason>? {
        // A null repository result yields null rather than an empty list, so callers must handle
        // both.
        return menuRepository.getRejectedReason()?.items
    }
}
