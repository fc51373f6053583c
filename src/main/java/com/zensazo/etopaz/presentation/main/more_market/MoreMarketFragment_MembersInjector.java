/*
 * Holds a provider of DataStoreManager and offers a static helper that writes a given
 * DataStoreManager directly into a MoreMarketFragment's dataStoreManager field.
 */
package com.zensazo.etopaz.presentation.main.more_market;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class MoreMarketFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public MoreMarketFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Plain field assignment with no checks, so a null argument is stored as is, and a second call
   * overwrites the first value.
   */
  public static void injectDataStoreManager(MoreMarketFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
