/*
 * Sends an account update that combines the caller's email, gender, birth date and city with the
 * other fields taken from the cached user, then caches the account the server returns. It returns
 * null when no cached user exists or the response has no item.
 */
package com.zensazo.etopaz.domain.use_case.account

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.menu.my_account.UpdateAccountDto
import com.zensazo.etopaz.data.repository.AccountRepository
import kotlinx.coroutines.CoroutineScope

class UpdateAccountDataUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val accountRepository: AccountRepository,
) : BaseUseCase<UpdateAccountDataUseCase.Params, UserAccountDto?>() {

    /**
     * Every field is nullable; a null Params or a null field is sent as null rather than falling
     * back to the cached value.
     */
    data class Params(
        val email: String?,
        val gender: String?,
        val birthDate: Long?,
        val city: Int?
    )

    override suspend fun onExecute(
        params: Params?,
        scope: CoroutineScope
    ): UserAccountDto? {
        val userAccount = dataStoreManager.userData() ?: return null

        return accountRepository.updateUserAccount(
            UpdateAccountDto(
                birthday = params?.birthDate,
                city = params?.city,
                countryId = userAccount.countryId ?: 1,
                name = userAccount.name ?: "",
                phone2 = userAccount.phone2 ?: "",
                streetAddress = userAccount.streetAddress ?: "",
                email = params?.email,
                gender = params?.gender,
                surname = userAccount.surname ?: ""
            )
        )?.item?.also {
            dataStoreManager.setUserData(it)
        }
    }

}
