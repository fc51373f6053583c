/*
 * Offers one argument-free navigation action from the edit-passcode screen to the create-passcode
 * screen, wrapping only its action ID.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

abstract class EditPasscodeFragmentDirections {
  public companion object {
    public fun actionEditPasscodeFragmentToCreatePasscodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editPasscodeFragment_to_createPasscodeFragment)
  }
}
