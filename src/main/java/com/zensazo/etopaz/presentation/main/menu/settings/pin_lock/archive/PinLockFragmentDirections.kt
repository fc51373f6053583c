/*
 * Exposes one navigation action with no arguments, whose action id leads from the pin lock screen
 * back to itself.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

class PinLockFragmentDirections private constructor() {
    companion object {
        fun actionPinLockFragmentSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_pinLockFragment_self)
    }
}
