/*
 * Holds a DataStoreManager provider from construction and sets an ActiveBonusesFragment's
 * dataStoreManager field through a static method.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus.active;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveBonusesFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public ActiveBonusesFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  // Assigns the field directly, so it must stay non-private in this package, and a null argument
  // is stored as given.
  public static void injectDataStoreManager(ActiveBonusesFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
