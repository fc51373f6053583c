/*
 * provide() returns the constant true and reads no state or inputs.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1;

public abstract class ForgotPasswordStep1ViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
