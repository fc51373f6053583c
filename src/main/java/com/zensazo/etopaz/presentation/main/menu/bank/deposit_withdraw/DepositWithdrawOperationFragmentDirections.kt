/*
 * Describes the two navigation actions that leave the deposit/withdraw operation screen: one to a
 * payment web view and one to an option-picking bottom sheet. Each action class holds its
 * arguments as properties and exposes its navigation action id. It packs those properties into a
 * new Bundle every time arguments is read, using keys that the destination must read under the
 * same names. Callers use the companion factories, which return the actions typed as
 * NavDirections.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState

abstract class DepositWithdrawOperationFragmentDirections {
    class ActionDepositWithdrawOperationFragmentToPaymentWebViewFragment(
        public val url: String,
        public val postData: String,
        public val isWithDrawAzeriCard: Boolean
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_depositWithdrawOperationFragment_to_paymentWebViewFragment

        /**
         * A new Bundle is built on each read, so changes to a returned bundle do not affect the
         * action; the keys must match the web view destination's argument names exactly.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("postData", this.postData)
                result.putBoolean("isWithDrawAzeriCard", this.isWithDrawAzeriCard)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDepositWithdrawOperationFragmentToPaymentWebViewFragment) return false
            if (this.url != other.url) return false
            if (this.postData != other.postData) return false
            if (this.isWithDrawAzeriCard != other.isWithDrawAzeriCard) return false
            return true
        }

        public override fun hashCode(): Int {
            // Combines the field hashes with the usual multiplier of 31. Boolean hashes are 1231
            // for true and 1237 for false, so with url and postData hashes a and b the result is
            // (31a + b) * 31 + 1231 when the flag is true.
            var result = url.hashCode()
            result = 31 * result + postData.hashCode()
            result = 31 * result + isWithDrawAzeriCard.hashCode()
            return result
        }

        public override fun toString(): String =
            "ActionDepositWithdrawOperationFragmentToPaymentWebViewFragment(url=$url, postData=$postData, isWithDrawAzeriCard=$isWithDrawAzeriCard)"
    }

    /**
     * A direct construction without an index gets -1, but the companion factory below has no
     * default, so calls through it must pass an index.
     */
    class ActionDepositWithdrawOperationFragmentToChooseOptionBottomSheetFragment5(
        public val options: Array<BottomSheetButtonState>,
        public val selectedOptionIndex: Int = -1
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_depositWithdrawOperationFragment_to_chooseOptionBottomSheetFragment5

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The options go in as a Parcelable array, so the bottom sheet reads them back
                // under the key "options" together with the key "selectedOptionIndex".
                result.putParcelableArray("options", this.options)
                result.putInt("selectedOptionIndex", this.selectedOptionIndex)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDepositWithdrawOperationFragmentToChooseOptionBottomSheetFragment5) return false
            if (this.options != other.options) return false
            if (this.selectedOptionIndex != other.selectedOptionIndex) return false
            return true
        }

        public override fun hashCode(): Int {
            // Hashes the array by its elements, so two separately built arrays holding equal
            // states give the same hash.
            var result = options.contentHashCode()
            result = 31 * result + selectedOptionIndex.hashCode()
            return result
        }

        /**
         * contentToString prints each option rather than the array's identity.
         */
        public override fun toString(): String =
            "ActionDepositWithdrawOperationFragmentToChooseOptionBottomSheetFragment5(options=${options.contentToString()}, selectedOptionIndex=$selectedOptionIndex)"
    }

    /**
     * Factory entry points that callers use to build these actions; both return the NavDirections
     * interface.
     */
    public companion object {
        public
                fun actionDepositWithdrawOperationFragmentToPaymentWebViewFragment(
            url: String,
            postData: String,
            isWithDrawAzeriCard: Boolean
        ): NavDirections =
            ActionDepositWithdrawOperationFragmentToPaymentWebViewFragment(url, postData,
                isWithDrawAzeriCard)

        public
                fun actionDepositWithdrawOperationFragmentToChooseOptionBottomSheetFragment5(
            options: Array<BottomSheetButtonState>,
            selectedOptionIndex: Int
        ): NavDirections =
            ActionDepositWithdrawOperationFragmentToChooseOptionBottomSheetFragment5(options,
                selectedOptionIndex)
    }
}
