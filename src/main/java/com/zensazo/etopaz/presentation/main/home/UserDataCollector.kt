/*
 * Stores each non-null user account in the data store manager, then fills in the fragment's user
 * info; null emissions are ignored.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto

class UserDataCollector(private val fragment: HomeFragment) : suspend (UserAccountDto?) -> Unit {
    override suspend operator fun invoke(it: UserAccountDto?) {
        if (it != null) {
            fragment.dataStoreManager.setUserData(it)
            fragment.setUpUserInfo(it)
        }
    }
}
