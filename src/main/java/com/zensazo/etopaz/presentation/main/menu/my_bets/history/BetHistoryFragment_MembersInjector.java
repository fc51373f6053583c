/*
 * Sets the dataStoreManager field of a BetHistoryFragment. Instances hold a Provider of
 * DataStoreManager, while the static method assigns the value passed in and needs no instance of
 * this class.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.history;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class BetHistoryFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public BetHistoryFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static void injectDataStoreManager(BetHistoryFragment instance,
      DataStoreManager dataStoreManager) {
    // This is a plain assignment, so a null argument leaves the field null.
    instance.dataStoreManager = dataStoreManager;
  }
}
