/*
 * Models keypad presses: a digit carrying its text, backspace, or biometric.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

sealed class KeyType {
    class Digit(val digit: String) : KeyType()
    object Backspace : KeyType()
    object Biometric : KeyType()
}
