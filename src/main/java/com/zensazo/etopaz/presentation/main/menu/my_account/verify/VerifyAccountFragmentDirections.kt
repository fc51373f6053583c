/*
 * Builds the navigation action from the verify-account screen to the choose-option bottom sheet,
 * passing an array of button states and a selected index as Bundle arguments. Callers obtain it
 * through the companion factory, because the outer class cannot be instantiated. The nested class
 * writes its own equality, hash and text, so the array is compared and printed by content.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState

abstract class VerifyAccountFragmentDirections private constructor() {
  data class ActionVerifyAccountFragmentToChooseOptionBottomSheetFragment(
    public val options: Array<BottomSheetButtonState>,
    public val selectedOptionIndex: Int = -1
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verifyAccountFragment_to_chooseOptionBottomSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("options", this.options)
        result.putInt("selectedOptionIndex", this.selectedOptionIndex)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionVerifyAccountFragmentToChooseOptionBottomSheetFragment) return false
      // A data class would compare the array by reference, so contentEquals is used here; two
      // directions holding equal but distinct arrays count as equal.
      if (!options.contentEquals(other.options)) return false
      if (selectedOptionIndex != other.selectedOptionIndex) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = options.contentHashCode()
      result = 31 * result + selectedOptionIndex
      return result
    }

    public override fun toString(): String = "ActionVerifyAccountFragmentToChooseOptionBottomSheetFragment(options=${options.contentToString()}, selectedOptionIndex=${selectedOptionIndex})"
  }

  public companion object {
    /**
     * Unlike the constructor, which defaults the index to -1, the factory requires the caller to
     * give an index.
     */
    public fun actionVerifyAccountFragmentToChooseOptionBottomSheetFragment(options:
        Array<BottomSheetButtonState>, selectedOptionIndex: Int): NavDirections =
        ActionVerifyAccountFragmentToChooseOptionBottomSheetFragment(options, selectedOptionIndex)
  }
}
