/*
 * Reads the cameFromReEnter flag handed to the edit-passcode screen from its arguments Bundle.
 * fromBundle is the entry point, and equality, hashing and toString all depend on that single
 * Boolean.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import android.os.Bundle
import androidx.navigation.NavArgs

public class EditPasscodeFragmentArgs(
  public val cameFromReEnter: Boolean = false
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditPasscodeFragmentArgs) return false
    return cameFromReEnter == other.cameFromReEnter
  }

  public override fun hashCode(): Int = cameFromReEnter.hashCode()

  public override fun toString(): String =
      "EditPasscodeFragmentArgs(cameFromReEnter=$cameFromReEnter)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditPasscodeFragmentArgs {
      bundle.setClassLoader(EditPasscodeFragmentArgs::class.java.classLoader)
      val __cameFromReEnter : Boolean
      // A missing key gives false, the same as the constructor default; a Bundle from
      // EnterPasscodeFragmentDirections carrying true gives true.
      if (bundle.containsKey("cameFromReEnter")) {
        __cameFromReEnter = bundle.getBoolean("cameFromReEnter")
      } else {
        __cameFromReEnter = false
      }
      return EditPasscodeFragmentArgs(__cameFromReEnter)
    }
  }
}
