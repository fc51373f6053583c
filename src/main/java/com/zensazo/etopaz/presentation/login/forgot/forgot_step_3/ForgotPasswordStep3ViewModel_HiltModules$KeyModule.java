/*
 * provide() returns the constant true and reads no state or inputs.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_3;

public abstract class ForgotPasswordStep3ViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
