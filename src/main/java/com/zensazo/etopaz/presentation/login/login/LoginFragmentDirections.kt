/*
 * Builds the navigation request that moves from the login screen to the first forgot-password
 * step, with no arguments.
 */
package com.zensazo.etopaz.presentation.login.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

public abstract class LoginFragmentDirections {
  public companion object {
    public fun actionLoginFragmentToForgotPasswordFragmentStep1(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragmentStep1)
  }
}
