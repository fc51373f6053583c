package com.zensazo.etopaz.presentation.main.menu.my_account.complete_your_info;

/**
 * Holds no state; provide is static and every call returns true.
 */
public abstract class CompleteInfoViewModel_HiltModules$KeyModule {
  // Marks the view model key as present
  public static boolean provide() {
    return true;
  }
}
