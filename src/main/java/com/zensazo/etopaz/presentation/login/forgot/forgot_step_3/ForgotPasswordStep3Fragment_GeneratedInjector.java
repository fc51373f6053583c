/*
 * Declares the method a component uses to inject a ForgotPasswordStep3Fragment instance.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_3;

public interface ForgotPasswordStep3Fragment_GeneratedInjector {
  void injectForgotPasswordStep3Fragment(
      ForgotPasswordStep3Fragment forgotPasswordStep3Fragment);
}
