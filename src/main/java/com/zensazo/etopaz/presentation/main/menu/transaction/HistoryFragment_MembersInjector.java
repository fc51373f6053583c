/*
 * Sets the dataStoreManager field of a HistoryFragment through a static method and keeps a
 * DataStoreManager Provider that callers can read.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public HistoryFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Needs no injector instance and assigns the argument directly, so a null argument leaves the
   * field null.
   */
  public static void injectDataStoreManager(HistoryFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
