/*
 * Carries a withdrawal order's id, status and creation time, each nullable.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

data class M10WithDrawResponse(
    val orderId: String?,
    val status: String?,
    val createdAt: Long?
)
