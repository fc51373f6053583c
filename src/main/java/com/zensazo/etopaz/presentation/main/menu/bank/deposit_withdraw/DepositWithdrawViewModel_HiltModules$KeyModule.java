/*
 * Offers a static provide method that always returns true and takes no input.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw;

public abstract class DepositWithdrawViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
