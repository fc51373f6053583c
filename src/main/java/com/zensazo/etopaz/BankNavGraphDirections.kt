/*
 * Builds the navigation action that opens the successful-payment bottom sheet and carries six
 * string values. The companion factory returns the action as plain NavDirections, whose actionId
 * names the global action and whose arguments Bundle holds each value under the same key as its
 * property. Equality and hashing cover all six values, so two actions built from identical payment
 * details compare equal.
 */
package com.zensazo.etopaz

import android.os.Bundle
import androidx.navigation.NavDirections

public class BankNavGraphDirections private constructor() {
  public class ActionGlobalSuccessfulPaymentBottomSheetFragment(
    public val orderId: String,
    public val createdDate: String,
    public val amount: String,
    public val paymentType: String,
    public val paymentStatus: String,
    public val providerType: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_global_successfulPaymentBottomSheetFragment

    /**
     * A new Bundle is built on every read, so edits to a returned Bundle never reach later reads
     * or the properties.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("createdDate", this.createdDate)
        result.putString("amount", this.amount)
        result.putString("paymentType", this.paymentType)
        result.putString("paymentStatus", this.paymentStatus)
        result.putString("providerType", this.providerType)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      // This cast cannot fail, because the class check above has already returned false for any
      // other type.
      other as ActionGlobalSuccessfulPaymentBottomSheetFragment

      if (orderId != other.orderId) return false
      if (createdDate != other.createdDate) return false
      if (amount != other.amount) return false
      if (paymentType != other.paymentType) return false
      if (paymentStatus != other.paymentStatus) return false
      if (providerType != other.providerType) return false

      return true
    }

    public override fun hashCode(): Int {
      // Each field's hash is folded in declaration order with multiplier 31, and Int overflow
      // wraps silently, so the result may be negative.
      var result = orderId.hashCode()
      result = 31 * result + createdDate.hashCode()
      result = 31 * result + amount.hashCode()
      result = 31 * result + paymentType.hashCode()
      result = 31 * result + paymentStatus.hashCode()
      result = 31 * result + providerType.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionGlobalSuccessfulPaymentBottomSheetFragment(orderId=$orderId, createdDate=$createdDate, amount=$amount, paymentType=$paymentType, paymentStatus=$paymentStatus, providerType=$providerType)"
    }
  }

  public companion object {
    /**
     * The declared return type hides the concrete class, so callers see only actionId and
     * arguments.
     */
    public fun actionGlobalSuccessfulPaymentBottomSheetFragment(
      orderId: String,
      createdDate: String,
      amount: String,
      paymentType: String,
      paymentStatus: String,
      providerType: String
    ): NavDirections =
        ActionGlobalSuccessfulPaymentBottomSheetFragment(orderId, createdDate, amount, paymentType,
        paymentStatus, providerType)
  }
}
