/*
 * Plain withdrawal result holding payment details, where only redirectUrl and description accept
 * null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

data class WithDrawCibPayResponse(
    val amount: Double,
    val transactionId: String,
    val redirectUrl: String?,
    val currency: String,
    val description: String?,
    val hppUrl: String
)
