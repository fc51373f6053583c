/*
 * Builds the navigation action from the re-enter screen to the edit screen. It packs a single
 * boolean flag into the argument Bundle under the key cameFromReEnter.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

class ReEnterPasscodeFragmentDirections private constructor() {
    data class ActionReEnterPasscodeFragmentToEditPasscodeFragment(val cameFromReEnter: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.action_reEnterPasscodeFragment_to_editPasscodeFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("cameFromReEnter", this.cameFromReEnter)
                return result
            }
    }

    companion object {

        fun actionReEnterPasscodeFragmentToEditPasscodeFragment(cameFromReEnter: Boolean): NavDirections = ActionReEnterPasscodeFragmentToEditPasscodeFragment(cameFromReEnter)
    }
}
