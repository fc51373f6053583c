package com.zensazo.etopaz.presentation.main.menu.bank.manage_withdraw;

/**
 * Holds no state; provide() only ever returns true.
 */
public abstract class ManageWithdrawViewModel_HiltModules$KeyModule {
  // Marks the view model as present in the Hilt key set
  public static boolean provide() {
    return true;
  }
}
