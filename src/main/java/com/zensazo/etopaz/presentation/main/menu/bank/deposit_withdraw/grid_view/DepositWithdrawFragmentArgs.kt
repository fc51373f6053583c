/*
 * Carries the single integer operation type a destination receives, rebuilt from its argument
 * Bundle by fromBundle, which throws IllegalArgumentException when the "operationType" key is
 * absent. Equality, hash and text form all rest on that one value, so two instances with the same
 * type compare equal.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.grid_view

import android.os.Bundle
import androidx.navigation.NavArgs

class DepositWithdrawFragmentArgs(
    val operationType: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositWithdrawFragmentArgs {
            bundle.classLoader = DepositWithdrawFragmentArgs::class.java.classLoader
            // The key check is needed because getInt returns 0 for a missing key, which would look
            // the same as a real operation type of 0.
            if (bundle.containsKey("operationType")) {
                val operationType: Int = bundle.getInt("operationType")
                return DepositWithdrawFragmentArgs(operationType)
            } else {
                throw  IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositWithdrawFragmentArgs) return false
        if (operationType != other.operationType) return false

        return true
    }

    override fun hashCode(): Int {
        return operationType
    }

    override fun toString(): String {
        return "DepositWithdrawFragmentArgs(operationType=$operationType)"
    }

}
