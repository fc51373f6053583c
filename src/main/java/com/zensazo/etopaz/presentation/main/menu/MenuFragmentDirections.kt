/*
 * Supplies the navigation action from the menu screen to the contact-us bottom sheet, as
 * argument-free NavDirections for a NavController.
 */
package com.zensazo.etopaz.presentation.main.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zensazo.etopaz.R

abstract class MenuFragmentDirections private constructor() {
    companion object {
        fun actionMenuFragmentToContactUsBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_menuFragment_to_contactUsBottomSheetFragment)
            
    }
}
