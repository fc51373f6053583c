/*
 * Registers a temporary account by passing the optional registration fields to the injected
 * repository and returning the item from its response, or null.
 */
package com.zensazo.etopaz.domain.use_case.authentication.register

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.register.RegisterTempAccountDto
import com.zensazo.etopaz.data.repository.RegisterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class RegisterTemporaryAccountUseCase @Inject constructor(private val registerRepository: RegisterRepository) :
    BaseUseCase<RegisterTemporaryAccountUseCase.Params, RegisterTempAccountDto>() {

    /**
     * Every field defaults to null, so callers set only what they have; the whole serializable
     * object goes to the repository.
     */
    @Serializable
    data class Params(
        val gender: String? = null,
        val name: String? = null,
        val surname: String? = null,
        val email: String? = null,
        val birthday: Long? = null,
        val countryId: Int? = null,
        val lang: String? = null,
        val timeZoneId: Int? = null,
        val cityId: String? = null,
        val phone: String? = null,
        val password: String? = null,
        val confirmPassword: String? = null,
        val bonusCode: String? = null,
        val termsConditions: Boolean? = null,
    )

    /**
     * Null params skip the repository call and yield null; the scope argument goes unused here.
     */
    override suspend fun onExecute(params: Params?, scope: CoroutineScope): RegisterTempAccountDto? {
        if (params != null) {
            // A null response and a null item both give null.
            return registerRepository.registerTemporary(params)?.item
        }
        return null
    }
}
