/*
 * Builds the navigation directions for leaving the results screen. The companion factories are the
 * entry points: one returns a plain action to the filter screen, and the other wraps an action to
 * an option-choosing bottom sheet. That wrapper turns its two fields into the bundle keys
 * "options" and "selectedOptionIndex". The receiving screen must read its arguments under those
 * same key names.
 */
package com.zensazo.etopaz.presentation.main.menu.results.result

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState

abstract class ResultsFragmentDirections {

  companion object {
    fun actionResultsFragmentToFilterFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_resultsFragment_to_filterFragment)

    fun actionResultsFragmentToChooseOptionBottomSheetFragment2(options: Array<BottomSheetButtonState>,
        selectedOptionIndex: Int): NavDirections =
        ActionResultsFragmentToChooseOptionBottomSheetFragment2(options, selectedOptionIndex)
  }

  /**
   * When this class is constructed directly, selectedOptionIndex falls back to -1. The companion
   * factory always passes an explicit index.
   */
  class ActionResultsFragmentToChooseOptionBottomSheetFragment2(
    public val options: Array<BottomSheetButtonState>,
    public val selectedOptionIndex: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_resultsFragment_to_chooseOptionBottomSheetFragment2

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes to one returned bundle
        // never reach the next.
        val result = Bundle()
        result.putParcelableArray("options", this.options)
        result.putInt("selectedOptionIndex", this.selectedOptionIndex)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact classes means a subclass instance never equals this one.
      if (other == null || other::class != this::class) return false

      other as ActionResultsFragmentToChooseOptionBottomSheetFragment2
      // Arrays are compared by reference
      if (options != other.options) return false
      if (selectedOptionIndex != other.selectedOptionIndex) return false

      return true
    }

    override fun hashCode(): Int {
      // The hash comes from the array contents, not its reference, and is then folded with the
      // index. For example, a content hash of 5 and an index of 2 give 31*5+2=157.
      var result = options.contentHashCode()
      result = 31 * result + selectedOptionIndex
      return result
    }

    override fun toString(): String =
        "ActionResultsFragmentToChooseOptionBottomSheetFragment2(options=${options.contentToString()}, selectedOptionIndex=${selectedOptionIndex})"
  }
}
