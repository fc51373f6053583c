/*
 * Hides the soft keyboard when a controller is given; a null controller does nothing.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideKeyboard(softwareKeyboardController: SoftwareKeyboardController?){
    softwareKeyboardController?.hide()
}
