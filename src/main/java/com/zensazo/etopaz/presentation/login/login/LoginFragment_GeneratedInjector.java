/*
 * Declares the method a component uses to inject a LoginFragment.
 */
package com.zensazo.etopaz.presentation.login.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
