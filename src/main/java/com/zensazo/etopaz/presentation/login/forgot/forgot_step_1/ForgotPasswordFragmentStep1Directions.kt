/*
 * Builds the navigation actions that leave the first forgot-password step. One goes to step two
 * and carries the handler data and the entered number or email. The other opens a choose-option
 * bottom sheet and carries an options array and a selected index. Each action pairs a resource
 * action ID with a Bundle that is built again on every read of arguments. The outer class can't be
 * instantiated, and its companion factories return the actions typed as NavDirections.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import java.util.Arrays

class ForgotPasswordFragmentStep1Directions private constructor() {
  /**
   * Both fields are Strings, so the generated data-class equals and hashCode compare their values.
   */
  public data class ActionForgotPasswordFragmentStep1ToForgotPasswordFragmentStep2(
    public val handlerData: String,
    public val numberOrEmail: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_forgotPasswordFragmentStep1_to_forgotPasswordFragmentStep2

    public override val arguments: Bundle
      get() {
        // The keys are the property names, and the two values are stored as Strings.
        val result = Bundle()
        result.putString("handlerData", this.handlerData)
        result.putString("numberOrEmail", this.numberOrEmail)
        return result
      }
  }

  /**
   * selectedOptionIndex is -1 unless the constructor is given another value.
   */
  public data class ActionForgotPasswordFragmentStep1ToChooseOptionBottomSheetFragment4(
    public val options: Array<BottomSheetButtonState>,
    public val selectedOptionIndex: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_forgotPasswordFragmentStep1_to_chooseOptionBottomSheetFragment4

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray needs BottomSheetButtonState to be Parcelable.
        result.putParcelableArray("options", this.options)
        result.putInt("selectedOptionIndex", this.selectedOptionIndex)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is
          ForgotPasswordFragmentStep1Directions.ActionForgotPasswordFragmentStep1ToChooseOptionBottomSheetFragment4) {
        return false
      }
      // Options arrays are compared by reference
      if (this.options != other.options) {
        return false
      }
      if (this.selectedOptionIndex != other.selectedOptionIndex) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Uses the content hash of the array. For example, an array hash of 5 with index 2 gives
      // 31*5+2 = 157.
      var result = Arrays.hashCode(this.options)
      result = 31 * result + this.selectedOptionIndex
      return result
    }

    public override fun toString(): String {
      // Arrays.toString prints each element instead of the array's identity.
      return "ActionForgotPasswordFragmentStep1ToChooseOptionBottomSheetFragment4(options=" +
          "${Arrays.toString(options)}, selectedOptionIndex=${selectedOptionIndex})"
    }
  }

  public companion object {
    public fun actionForgotPasswordFragmentStep1ToForgotPasswordFragmentStep2(
      handlerData: String,
      numberOrEmail: String
    ): NavDirections = ActionForgotPasswordFragmentStep1ToForgotPasswordFragmentStep2(handlerData,
        numberOrEmail)

    /**
     * Unlike the constructor, this factory has no default index, so callers must always pass one.
     */
    public fun actionForgotPasswordFragmentStep1ToChooseOptionBottomSheetFragment4(
      options: Array<BottomSheetButtonState>,
      selectedOptionIndex: Int
    ): NavDirections = ActionForgotPasswordFragmentStep1ToChooseOptionBottomSheetFragment4(options,
        selectedOptionIndex)
  }
}
