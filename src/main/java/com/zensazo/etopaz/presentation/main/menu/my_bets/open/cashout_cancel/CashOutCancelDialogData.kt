package com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CashOutCancelDialogData(
    val dialogType: CashOutCancelDialogType,
    val ticketNumber: String,
    val onSuccess: (() -> Unit),
    val cashOutAmount: Double? = null,
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them: type name, ticket number,
     * then a presence flag before the amount. The callback is not parceled; a restored copy
     * gets an empty callback.
     */
    constructor(parcel: Parcel) : this(
        CashOutCancelDialogType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        {},
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialogType.name)
        parcel.writeString(ticketNumber)
        // The callback captures screen objects and is kept out of the parcel.
        // The int flag stands in for a nullable double: 0 means no amount follows, 1 means
        // readDouble comes next.
        if (cashOutAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(cashOutAmount)
        }
    }


    /**
     * Android finds the creator through the static CREATOR field, so the companion keeps this
     * name.
     */
    companion object CREATOR : Parcelable.Creator<CashOutCancelDialogData> {
        override fun createFromParcel(parcel: Parcel): CashOutCancelDialogData {
            return CashOutCancelDialogData(parcel)
        }

        override fun newArray(size: Int): Array<CashOutCancelDialogData?> {
            return arrayOfNulls(size)
        }
    }

}
