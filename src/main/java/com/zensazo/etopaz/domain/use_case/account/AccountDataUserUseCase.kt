/*
 * Loads the current user's account and caches it locally, only when the data store reports a
 * logged-in session; otherwise it returns null without calling the repository.
 */
package com.zensazo.etopaz.domain.use_case.account

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.repository.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class AccountDataUserUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val accountRepository: AccountRepository,
) : BaseUseCase<Unit, UserAccountDto?>() {

    override suspend fun onExecute(params: Unit?, scope: CoroutineScope): UserAccountDto? {
        return if (dataStoreManager.isLoggedInFlow().first()) {
            // A null response or null item skips the cache write and yields null; a present item
            // is stored, then returned.
            accountRepository.getUserAccount()?.item?.also {
                dataStoreManager.setUserData(it)
            }
        } else null
    }

}
