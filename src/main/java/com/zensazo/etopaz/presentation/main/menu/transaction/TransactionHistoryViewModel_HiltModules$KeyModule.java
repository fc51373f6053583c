/*
 * Holds one static method that always returns true and keeps no state.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction;

public abstract class TransactionHistoryViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
