/*
 * Keeps a DataStoreManager provider and assigns a DataStoreManager to a BetSlipFragment. The
 * static injector takes the value as an argument and does not read the stored provider.
 */
package com.zensazo.etopaz.presentation.betslip;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class BetSlipFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public BetSlipFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static void injectDataStoreManager(BetSlipFragment instance,
      DataStoreManager dataStoreManager) {
    // Writes the fragment's field directly, so that field cannot be private.
    instance.dataStoreManager = dataStoreManager;
  }
}
