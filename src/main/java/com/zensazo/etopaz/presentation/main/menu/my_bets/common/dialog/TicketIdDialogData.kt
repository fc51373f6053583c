package com.zensazo.etopaz.presentation.main.menu.my_bets.common.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * Carried in the dialog arguments under "KEY_TICKET_DATA".
 */
@Keep
@Parcelize
data class TicketIdDialogData(
    val ticketId: Long,
    val onTicketIdCopied: @WriteWith<CopiedCallbackParceler> () -> Unit,
) : Parcelable {
    /** The callback captures the calling screen and is kept out of the parcel; a restored copy gets an empty one. */
    object CopiedCallbackParceler : Parceler<() -> Unit> {
        override fun create(parcel: Parcel): () -> Unit = {}
        override fun (() -> Unit).write(parcel: Parcel, flags: Int) {}
    }
}
