/*
 * Declares the method a component uses to inject a ForgotPasswordFragmentStep2 instance.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2;

public interface ForgotPasswordFragmentStep2_GeneratedInjector {
  void injectForgotPasswordFragmentStep2(
      ForgotPasswordFragmentStep2 forgotPasswordFragmentStep2);
}
