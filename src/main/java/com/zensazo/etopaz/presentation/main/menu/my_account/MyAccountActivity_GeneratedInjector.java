/*
 * Declares the single method through which a MyAccountActivity receives its injected members.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account;

public interface MyAccountActivity_GeneratedInjector {
  void injectMyAccountActivity(MyAccountActivity myAccountActivity);
}
