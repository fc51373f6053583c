/*
 * Holds the content of a two-button dialog and writes it to a Parcel by hand. Only the resource
 * ids and the optional extra text go into the parcel.
 */
package com.zensazo.etopaz.presentation.common.dialog

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment

@Keep
data class CustomDialogData(
    val message: Int,
    val extraText: String? = null,
    val firstButtonOnClick: (DialogFragment) -> Unit,
    val secondButtonOnClick: (DialogFragment) -> Unit,
    val iconDrawable: Int,
    val firstButtonText: Int,
    val secondButtonText: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Values are read back in exactly this order (message, extraText, iconDrawable,
        // firstButtonText, secondButtonText). Adding a field on one side only would shift every
        // later read.
        dest.writeInt(message)
        // Parcel string writes and reads allow null, so a missing extraText stays null after a
        // round trip.
        dest.writeString(extraText)
        // The button actions capture the calling screen and are kept out of the parcel.
        dest.writeInt(iconDrawable)
        dest.writeInt(firstButtonText)
        dest.writeInt(secondButtonText)
    }

    companion object CREATOR : Parcelable.Creator<CustomDialogData> {
        override fun createFromParcel(parcel: Parcel): CustomDialogData {
            return CustomDialogData(
                message = parcel.readInt(),
                extraText = parcel.readString(),
                // A restored copy's buttons only close the dialog.
                firstButtonOnClick = { it.dismiss() },
                secondButtonOnClick = { it.dismiss() },
                iconDrawable = parcel.readInt(),
                firstButtonText = parcel.readInt(),
                secondButtonText = parcel.readInt()
            )
        }

        /**
         * The framework uses this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<CustomDialogData?> {
            return arrayOfNulls(size)
        }

    }
}
