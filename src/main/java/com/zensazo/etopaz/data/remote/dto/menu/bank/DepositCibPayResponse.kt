/*
 * Holds a deposit payment response that kotlinx.serialization decodes; every field defaults to
 * null, so absent keys still decode. The same object can also be written to an Android Parcel and
 * rebuilt from it. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in that exact order to rebuild the object. The two must change together, because
 * a mismatch shifts every later read. Nullable numbers carry a presence marker, while strings rely
 * on the Parcel's own null handling.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DepositCibPayResponse(
    val accountNumber: String? = null,
    val amount: Double? = null,
    val amountCharged: Double? = null,
    val amountRefunded: Double? = null,
    val checkoutUrl: String? = null,
    val created: Long? = null,
    val description: String? = null,
    val id: String? = null,
    val merchantOrderId: String? = null,
    val pan: String? = null,
    val paymentMethod: String? = null,
    val paymentType: String? = null,
    val status: String? = null,
    val updated: Long? = null
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so string fields need no presence
        // marker.
        parcel.writeString(accountNumber)
        // A primitive double cannot be written as null, so an int marker comes first: 0 means null
        // and no value follows, 1 means the value comes next. For example, amount = 12.5 writes 1
        // then 12.5, while amount = null writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (amountCharged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountCharged)
        }
        if (amountRefunded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountRefunded)
        }
        parcel.writeString(checkoutUrl)
        // Timestamps stored as Long use the same 0/1 marker scheme as the Double fields.
        if (created == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(created)
        }
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(merchantOrderId)
        parcel.writeString(pan)
        parcel.writeString(paymentMethod)
        parcel.writeString(paymentType)
        parcel.writeString(status)
        if (updated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updated)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositCibPayResponse> = Creator()
    }

    class Creator : Parcelable.Creator<DepositCibPayResponse> {
        override fun createFromParcel(parcel: Parcel): DepositCibPayResponse {
            val accountNumber = parcel.readString()
            // Each marker is read before its value, mirroring writeToParcel; a 0 marker skips the
            // value read entirely.
            val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val amountCharged = if (parcel.readInt() == 0) null else parcel.readDouble()
            val amountRefunded = if (parcel.readInt() == 0) null else parcel.readDouble()
            val checkoutUrl = parcel.readString()
            val created = if (parcel.readInt() == 0) null else parcel.readLong()
            val description = parcel.readString()
            val id = parcel.readString()
            val merchantOrderId = parcel.readString()
            val pan = parcel.readString()
            val paymentMethod = parcel.readString()
            val paymentType = parcel.readString()
            val status = parcel.readString()
            val updated = if (parcel.readInt() == 0) null else parcel.readLong()
            return DepositCibPayResponse(
                accountNumber = accountNumber,
                amount = amount,
                amountCharged = amountCharged,
                amountRefunded = amountRefunded,
                checkoutUrl = checkoutUrl,
                created = created,
                description = description,
                id = id,
                merchantOrderId = merchantOrderId,
                pan = pan,
                paymentMethod = paymentMethod,
                paymentType = paymentType,
                status = status,
                updated = updated
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<DepositCibPayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
