/*
 * Holds a provider of DataStoreManager and offers a static helper that writes a given
 * DataStoreManager directly into a SportsFragment's dataStoreManager field.
 */
package com.zensazo.etopaz.presentation.main.sports;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class SportsFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public SportsFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Plain assignment with no checks, so null is stored as given, and repeated calls overwrite the
   * field.
   */
  public static void injectDataStoreManager(SportsFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
