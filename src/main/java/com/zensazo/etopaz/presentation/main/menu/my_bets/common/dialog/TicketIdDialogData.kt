package com.zensazo.etopaz.presentation.main.menu.my_bets.common.dialog

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Carried in the dialog arguments under "KEY_TICKET_DATA".
 */
@Keep
@Parcelize
data class TicketIdDialogData(
    val ticketId: Long,
    val onTicketIdCopied: () -> Unit,
) : Parcelable
