package com.zensazo.etopaz.presentation.common.dialog

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment

import java.io.Serializable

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

    /**
     * Fields are written in the same order createFromParcel reads them; reordering either side
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(message)
        dest.writeString(extraText)
        // This cast throws ClassCastException unless the given function object implements
        // Serializable.
        dest.writeSerializable(firstButtonOnClick as Serializable)
        dest.writeSerializable(secondButtonOnClick as Serializable)
        dest.writeInt(iconDrawable)
        dest.writeInt(firstButtonText)
        dest.writeInt(secondButtonText)
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<CustomDialogData> {
        override fun createFromParcel(parcel: Parcel): CustomDialogData {
            return CustomDialogData(
                message = parcel.readInt(),
                extraText = parcel.readString(),
                firstButtonOnClick = parcel.readSerializable() as (DialogFragment) -> Unit,
                secondButtonOnClick = parcel.readSerializable() as (DialogFragment) -> Unit,
                iconDrawable = parcel.readInt(),
                firstButtonText = parcel.readInt(),
                secondButtonText = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomDialogData?> {
            return arrayOfNulls(size)
        }

    }
}
