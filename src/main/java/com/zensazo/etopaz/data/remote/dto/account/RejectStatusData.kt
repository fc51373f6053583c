/*
 * Carries a rejection's document side, document type and note as nullable strings for kotlinx
 * serialization.
 */
package com.zensazo.etopaz.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class RejectStatusData(
    val documentSideType: String?,
    val documentType: String?,
    val note: String?
)
