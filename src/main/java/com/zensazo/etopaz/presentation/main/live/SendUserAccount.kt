/*
 * Passes the account to _userAccount, then requests banners, always in that order.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto

private suspend fun LiveViewModel.sendUserAccount(userAccount: UserAccountDto) {
    _userAccount.send(userAccount)
    getBanners()
}
