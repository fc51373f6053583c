/*
 * Holds account update fields in a serializable data class.
 */
package com.zensazo.etopaz.data.remote.dto.menu.my_account

import kotlinx.serialization.Serializable

/**
 * Only countryId, name and surname must be given; the other fields default to null.
 */
@Serializable
data class UpdateAccountDto(
    val birthday: Long? = null,
    val city: Int? = null,
    val countryId: Int,
    val name: String,
    val phone2: String? = null,
    val streetAddress: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val surname: String
)
