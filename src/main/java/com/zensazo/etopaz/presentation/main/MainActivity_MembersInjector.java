/*
 * Holds two providers of DataStoreManager and a static helper that stores a given DataStoreManager
 * in a MainActivity's dataStore field.
 */
package com.zensazo.etopaz.presentation.main;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class MainActivity_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public final Provider<DataStoreManager> dataStoreProvider;

  public MainActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * This is a plain field assignment with no checks, so a null argument is stored as null and a
   * later call replaces the earlier value.
   */
  public static void injectDataStore(MainActivity instance, DataStoreManager dataStore) {
    instance.dataStore = dataStore;
  }
}
