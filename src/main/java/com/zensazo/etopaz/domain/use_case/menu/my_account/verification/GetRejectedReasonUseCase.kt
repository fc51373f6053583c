/*
 * Fetches rejection reasons from MenuRepository and returns only their item list.
 */
package com.zensazo.etopaz.domain.use_case.menu.my_account.verification

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.account.RejectStatusData
import com.zensazo.etopaz.data.repository.MenuRepository

import kotlinx.coroutines.CoroutineScope

class GetRejectedReasonUseCase @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<Unit, List<RejectStatusData>?>() {

    override suspend fun onExecute(params: Unit?, scope: CoroutineScope): List<RejectStatusData>? {
        // The safe call returns null when the repository gives no response object, so callers must
        // handle null as well as an empty list.
        return menuRepository.getRejectedReason()?.items
    }
}
