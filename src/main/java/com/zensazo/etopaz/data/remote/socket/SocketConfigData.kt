/*
 * Holds the socket's ping interval and timeout, each defaulting to zero when absent.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.Serializable

@Serializable
data class SocketConfigData(

    val pingInterval: Long? = 0,

    val pingTimeout: Long? = 0
)
