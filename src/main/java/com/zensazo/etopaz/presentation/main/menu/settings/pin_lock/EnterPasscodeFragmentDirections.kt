/*
 * Builds the navigation request from the enter-passcode screen to the edit-passcode screen,
 * carrying a cameFromReEnter flag that defaults to false. The companion factory wraps the flag in
 * a NavDirections whose arguments store it under the same key that
 * EditPasscodeFragmentArgs.fromBundle reads, so the two key strings must stay equal.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

abstract class EnterPasscodeFragmentDirections {
  class ActionEnterPasscodeFragmentToEditPasscodeFragment(
    public val cameFromReEnter: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_enterPasscodeFragment_to_editPasscodeFragment

    /**
     * The flag is written even when false, so the receiving side always finds the key present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("cameFromReEnter", this.cameFromReEnter)
        return result
      }

    public override fun hashCode(): Int = cameFromReEnter.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEnterPasscodeFragmentToEditPasscodeFragment) return false
      if (cameFromReEnter != other.cameFromReEnter) return false
      return true
    }

    public override fun toString(): String =
        "ActionEnterPasscodeFragmentToEditPasscodeFragment(cameFromReEnter=$cameFromReEnter)"
  }

  public companion object {
    public fun actionEnterPasscodeFragmentToEditPasscodeFragment(cameFromReEnter: Boolean =
        false): NavDirections = ActionEnterPasscodeFragmentToEditPasscodeFragment(cameFromReEnter)
  }
}
