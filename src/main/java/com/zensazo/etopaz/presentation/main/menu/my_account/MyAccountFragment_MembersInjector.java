/*
 * Assigns a DataStoreManager to a MyAccountFragment. The static setter takes the value from its
 * caller, not from the Provider stored by an instance.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public MyAccountFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static void injectDataStoreManager(MyAccountFragment instance,
      DataStoreManager dataStoreManager) {
    // Direct field write with no check, so a null argument is stored as is.
    instance.dataStoreManager = dataStoreManager;
  }
}
