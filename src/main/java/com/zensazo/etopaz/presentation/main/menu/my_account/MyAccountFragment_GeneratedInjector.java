/*
 * Declares the one method that performs member injection on a MyAccountFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account;

public interface MyAccountFragment_GeneratedInjector {
  void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
