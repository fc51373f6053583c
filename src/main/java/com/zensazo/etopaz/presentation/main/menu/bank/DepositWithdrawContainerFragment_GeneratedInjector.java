/*
 * Declares one method that receives a DepositWithdrawContainerFragment so its dependencies can be
 * injected.
 */
package com.zensazo.etopaz.presentation.main.menu.bank;

public interface DepositWithdrawContainerFragment_GeneratedInjector {
  void injectDepositWithdrawContainerFragment(
      DepositWithdrawContainerFragment depositWithdrawContainerFragment);
}
