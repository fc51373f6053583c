/*
 * Plain holder pairing a Long creation timestamp with a ticket bar code string.
 */
package com.zensazo.topaz_crm_android.data.model.bet_slip

data class CouponData(

    val creationDateTime: Long,

    val ticketBarCode: String

)
