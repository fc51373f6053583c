/*
 * Declares the one call through which a component injects a DepositWithdrawFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.grid_view;

public interface DepositWithdrawFragment_GeneratedInjector {
  void injectDepositWithdrawFragment(DepositWithdrawFragment depositWithdrawFragment);
}
