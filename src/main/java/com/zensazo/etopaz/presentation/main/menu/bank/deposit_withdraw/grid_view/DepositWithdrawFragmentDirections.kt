/*
 * Builds the navigation action from this screen to the operation screen, carrying one
 * GridViewAdapterData in the action's argument Bundle. The companion factory returns it typed as
 * plain NavDirections, and navigation reads its actionId and arguments.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.grid_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.data.GridViewAdapterData
import java.io.Serializable

class DepositWithdrawFragmentDirections private constructor() {

    data class ActionDepositWithdrawFragmentToDepositWithdrawOperationFragment(
        val gridViewAdapterData: GridViewAdapterData
    ) : NavDirections {
        override val actionId: Int = R.id.action_depositWithdrawFragment_to_depositWithdrawOperationFragment

        override val arguments: Bundle
            @SuppressLint("NewApi")
            get() {
                // A new Bundle is built each time arguments is read.
                val result = Bundle()
                // The test is on the class, not the instance, so every object takes the same
                // branch. Parcelable is chosen over Serializable when a class implements both, and
                // a class implementing neither throws on every read.
                if (Parcelable::class.java.isAssignableFrom(GridViewAdapterData::class.java)) {
                    result.putParcelable("gridViewAdapterData", this.gridViewAdapterData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GridViewAdapterData::class.java)) {
                    result.putSerializable("gridViewAdapterData", this.gridViewAdapterData as Serializable)
                } else {
                    throw UnsupportedOperationException(GridViewAdapterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionDepositWithdrawFragmentToDepositWithdrawOperationFragment(
            gridViewAdapterData: GridViewAdapterData
        ): NavDirections =
            ActionDepositWithdrawFragmentToDepositWithdrawOperationFragment(gridViewAdapterData)
    }
}
