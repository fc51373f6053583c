/*
 * Keeps a provider of DataStoreManager and a static helper that puts a given DataStoreManager into
 * a LiveFragment.
 */
package com.zensazo.etopaz.presentation.main.live;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public LiveFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * This assigns the fragment's field directly, without a null check, so each call overwrites the
   * previous value.
   */
  public static void injectDataStoreManager(LiveFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
