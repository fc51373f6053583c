/*
 * Asks the given keyboard controller to hide; does nothing when null.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import androidx.compose.ui.platform.SoftwareKeyboardController

fun hideKeyboard(keyboardController: SoftwareKeyboardController?) {
    keyboardController?.hide()
}
