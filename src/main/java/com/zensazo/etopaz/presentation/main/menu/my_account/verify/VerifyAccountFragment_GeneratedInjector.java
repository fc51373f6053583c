/*
 * Declares the one method that injects members into a VerifyAccountFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.verify;

public interface VerifyAccountFragment_GeneratedInjector {
  void injectVerifyAccountFragment(VerifyAccountFragment verifyAccountFragment);
}
