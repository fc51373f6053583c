/*
 * Declares one method that receives a BankActivity so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.menu.bank;

public interface BankActivity_GeneratedInjector {
  void injectBankActivity(BankActivity bankActivity);
}
