/*
 * Builds the navigation request that carries a typed-in passcode from the create-passcode screen
 * to the re-enter screen. The companion factory returns a NavDirections whose action ID picks the
 * graph action and whose arguments hold the passcode under the "passcode" key; equality and
 * hashing depend only on that string.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

abstract class CreatePasscodeFragmentDirections {
  class ActionCreatePasscodeFragmentToReEnterPasscodeFragment(
    public val passcode: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createPasscodeFragment_to_reEnterPasscodeFragment

    /**
     * A new Bundle is built on each read, so changes a caller makes to one returned Bundle never
     * reach later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("passcode", this.passcode)
        return result
      }

    public override fun hashCode(): Int = passcode.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCreatePasscodeFragmentToReEnterPasscodeFragment) return false
      if (passcode != other.passcode) return false
      return true
    }

    public override fun toString(): String =
        "ActionCreatePasscodeFragmentToReEnterPasscodeFragment(passcode=$passcode)"
  }

  public companion object {
    public fun actionCreatePasscodeFragmentToReEnterPasscodeFragment(passcode: String): NavDirections =
        ActionCreatePasscodeFragmentToReEnterPasscodeFragment(passcode)
  }
}
