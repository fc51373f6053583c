/*
 * Carries a socket balance update for one user, amount included.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key userId fills userID, and every other key matches its property name.
 */
@Serializable
data class SocketBalanceData(

    @SerialName("userId")
    val userID: String?,
    val userType:String?,
    val amount:Double?,

    val type:String?
)
