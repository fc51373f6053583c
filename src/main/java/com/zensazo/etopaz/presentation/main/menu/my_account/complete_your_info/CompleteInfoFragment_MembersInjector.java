/*
 * Puts a DataStoreManager into a CompleteInfoFragment. An instance only holds a Provider, while
 * the static method needs no instance and assigns whatever value it is handed.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.complete_your_info;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class CompleteInfoFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public CompleteInfoFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static void injectDataStoreManager(CompleteInfoFragment instance,
      DataStoreManager dataStoreManager) {
    // A null value is written through unchanged, replacing any earlier one.
    instance.dataStoreManager = dataStoreManager;
  }
}
