/*
 * Declares the method a component uses to inject a ForgotPasswordFragmentStep1 instance.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1;

public interface ForgotPasswordFragmentStep1_GeneratedInjector {
  void injectForgotPasswordFragmentStep1(
      ForgotPasswordFragmentStep1 forgotPasswordFragmentStep1);
}
