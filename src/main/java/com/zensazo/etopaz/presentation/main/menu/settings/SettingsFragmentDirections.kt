/*
 * Builds the navigation directions for leaving the settings screen. Three companion factories
 * return argument-free actions: to the timezone screen and to the enter-passcode and
 * create-passcode screens. The fourth factory wraps the bottom-sheet option list and the selected
 * index in a class that carries arguments. That class exposes its fixed action id and rebuilds the
 * argument bundle from its fields under "options" and "selectedOptionIndex". The destination must
 * read those same key names.
 */
package com.zensazo.etopaz.presentation.main.menu.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState

abstract class SettingsFragmentDirections {
  companion object {
    fun actionSettingsFragmentToTimezoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_timezoneFragment)

    /**
     * The factory requires an explicit index, unlike the constructor, which defaults it to -1.
     */
    fun actionSettingsFragmentToChooseOptionBottomSheetFragment3(
      options: Array<BottomSheetButtonState>,
      selectedOptionIndex: Int,
    ): NavDirections = ActionSettingsFragmentToChooseOptionBottomSheetFragment3(options, selectedOptionIndex)

    fun actionSettingsFragmentToEnterPasscodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_enterPasscodeFragment)

    fun actionSettingsFragmentToCreatePasscodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_createPasscodeFragment)
  }

  class ActionSettingsFragmentToChooseOptionBottomSheetFragment3(
    public val options: Array<BottomSheetButtonState>,
    public val selectedOptionIndex: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_chooseOptionBottomSheetFragment3

    override val arguments: Bundle
      get() {
        // Each read of arguments creates a fresh Bundle from the current fields.
        val result = Bundle()
        result.putParcelableArray("options", this.options)
        result.putInt("selectedOptionIndex", this.selectedOptionIndex)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Objects of any other class, including subclasses, are never equal to this one.
      if (other == null || other::class != this::class) return false

      other as ActionSettingsFragmentToChooseOptionBottomSheetFragment3
      // Arrays are compared by reference
      if (options != other.options) return false
      if (selectedOptionIndex != other.selectedOptionIndex) return false

      return true
    }

    override fun hashCode(): Int {
      // The hash is based on the array contents and then combined with the index. For example, a
      // content hash of 3 and an index of 1 give 31*3+1=94.
      var result = options.contentHashCode()
      result = 31 * result + selectedOptionIndex
      return result
    }

    /**
     * The options are printed by content rather than by array identity.
     */
    override fun toString() =
        "ActionSettingsFragmentToChooseOptionBottomSheetFragment3(options=${options.contentToString()}, selectedOptionIndex=${selectedOptionIndex})"
  }
}
