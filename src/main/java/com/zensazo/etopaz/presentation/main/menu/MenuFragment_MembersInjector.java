/*
 * Keeps a provider of DataStoreManager and a static helper that puts a given DataStoreManager into
 * a MenuFragment.
 */
package com.zensazo.etopaz.presentation.main.menu;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public MenuFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * This assigns the fragment's field directly, without a null check, so each call overwrites the
   * previous value.
   */
  public static void injectDataStoreManager(MenuFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
