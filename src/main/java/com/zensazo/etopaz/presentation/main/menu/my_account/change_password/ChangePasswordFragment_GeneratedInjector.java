/*
 * Declares the single method that injects members into a ChangePasswordFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.change_password;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
