package com.zensazo.etopaz.presentation.login.login

import com.zensazo.etopaz.common.enums.LoginSuccessAction

/**
 * Carries what should happen after the next successful log-in from the screen that opens
 * LoginActivity to LoginFragment. A caller sets the action before starting LoginActivity; the
 * login screen reads it once, and it falls back to [LoginSuccessAction.OPEN_MAIN_ACTIVITY].
 */
object LoginSuccessStrategy {

    /**
     * Set by the login screen when it closes for [LoginSuccessAction.FINISH_ACTIVITY];
     * EnterPasscodeFragment clears it on resume and opens the edit-passcode screen.
     */
    var openEditPasscodeScreen: Boolean = false

    private var action: LoginSuccessAction = LoginSuccessAction.OPEN_MAIN_ACTIVITY

    fun setOnSuccessAction(action: LoginSuccessAction) {
        this.action = action
    }

    /**
     * Returns the pending action and resets it to the default, so it applies to one log-in only.
     */
    fun consumeOnSuccessAction(): LoginSuccessAction =
        action.also { action = LoginSuccessAction.OPEN_MAIN_ACTIVITY }
}
