/*
 * Declares the method a component uses to inject a ForgotPasswordActivity.
 */
package com.zensazo.etopaz.presentation.login.forgot;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
