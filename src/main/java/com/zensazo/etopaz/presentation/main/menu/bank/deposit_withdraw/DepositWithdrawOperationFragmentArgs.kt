/*
 * Defines the single navigation argument of the deposit/withdraw operation screen, a
 * GridViewAdapterData, and rebuilds it from a Bundle. fromBundle sets the class loader, checks
 * that the key is present and reads the value. It rejects a missing or null value with
 * IllegalArgumentException. Equality, hashing and the string form all depend only on that one
 * value.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.data.GridViewAdapterData
import java.io.Serializable

class DepositWithdrawOperationFragmentArgs(
    val gridViewAdapterData: GridViewAdapterData
) : NavArgs {
    /**
     * Two argument holders are equal exactly when their gridViewAdapterData values are equal, or
     * when they are the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositWithdrawOperationFragmentArgs) return false
        if (gridViewAdapterData != other.gridViewAdapterData) return false
        return true
    }

    override fun hashCode(): Int {
        return gridViewAdapterData.hashCode()
    }

    override fun toString(): String {
        return "DepositWithdrawOperationFragmentArgs(gridViewAdapterData=$gridViewAdapterData)"
    }

    companion object {
        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositWithdrawOperationFragmentArgs {
            // The bundle needs the app's class loader before reading so that it can unparcel the
            // app's GridViewAdapterData subclasses; the default loader may fail to find them.
            bundle.classLoader = DepositWithdrawOperationFragmentArgs::class.java.classLoader
            val __gridViewAdapterData : GridViewAdapterData?
            if (bundle.containsKey("gridViewAdapterData")) {
                run {
                    // GridViewAdapterData extends Parcelable, so the value is read through this
                    // first branch.
                    if (Parcelable::class.java.isAssignableFrom(GridViewAdapterData::class.java) ||
                            Serializable::class.java.isAssignableFrom(GridViewAdapterData::class.java)) {
                        // The cast is to a nullable type, so a stored null reaches the explicit
                        // null check below instead of failing the cast.
                        __gridViewAdapterData = bundle.get("gridViewAdapterData") as GridViewAdapterData?
                    } else {
                        throw UnsupportedOperationException(GridViewAdapterData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                if (__gridViewAdapterData == null) {
                    throw IllegalArgumentException("Argument \"gridViewAdapterData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key is rejected rather than
                // producing an object with a missing value.
                throw IllegalArgumentException("Required argument \"gridViewAdapterData\" is missing and does not have an android:defaultValue")
            }
            // Both failure paths above throw, so the value is non-null here.
            return DepositWithdrawOperationFragmentArgs(__gridViewAdapterData)
        }
    }
}
