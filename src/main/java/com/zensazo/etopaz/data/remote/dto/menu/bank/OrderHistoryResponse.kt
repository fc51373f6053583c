/*
 * A serializable record of one order-history entry; all six fields are nullable, so any may be
 * null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryResponse(
    val amount: Double?,
    val createdDate: Long?,
    val method: Int?,
    val provider: Int?,
    val status: Int?,
    val transactionId: String?
)
