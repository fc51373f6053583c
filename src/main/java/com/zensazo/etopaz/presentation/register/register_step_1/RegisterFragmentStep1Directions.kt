/*
 * Supplies the only navigation action of the first registration step, which leads to the OTP
 * credential screen and carries no arguments.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zensazo.etopaz.R

public class RegisterFragmentStep1Directions private constructor() {
  public companion object {
    /**
     * Each call returns a new directions object holding only the action id.
     */
    public fun actionRegisterFragmentStep1ToCredentialOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragmentStep1_to_credentialOtpFragment)
  }
}
