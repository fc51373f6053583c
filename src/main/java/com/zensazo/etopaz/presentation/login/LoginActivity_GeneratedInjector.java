/*
 * Declares the method a component uses to inject a LoginActivity.
 */
package com.zensazo.etopaz.presentation.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
