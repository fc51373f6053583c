/*
 * Declares the one call that injects a ManageWithdrawalsFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.manage_withdraw;

public interface ManageWithdrawalsFragment_GeneratedInjector {
  void injectManageWithdrawalsFragment(ManageWithdrawalsFragment manageWithdrawalsFragment);
}
