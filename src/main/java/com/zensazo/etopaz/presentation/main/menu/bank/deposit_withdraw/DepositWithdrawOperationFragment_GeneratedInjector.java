/*
 * Declares one method that receives a DepositWithdrawOperationFragment so its dependencies can be
 * injected.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw;

public interface DepositWithdrawOperationFragment_GeneratedInjector {
  void injectDepositWithdrawOperationFragment(
      DepositWithdrawOperationFragment depositWithdrawOperationFragment);
}
