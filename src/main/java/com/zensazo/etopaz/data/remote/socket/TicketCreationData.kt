/*
 * Holds a serializable message carrying a ticket or an error, plus request and account details.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any key is absent.
 */
@Serializable
data class TicketCreationData(
    val ticketChangeType: String? = null,
    val requestId: String? = null,
    val accountNumber: String? = null,
    val userType: String? = null,
    val ticket: Ticket? = null,
    val error: Error? = null
)
