/*
 * Assigns a DataStoreManager to the dataStoreModel field of a VerifyAccountFragment. The static
 * setter does not read the Provider kept by an instance.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.verify;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class VerifyAccountFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreModelProvider;

  public VerifyAccountFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreModelProvider) {
    this.dataStoreModelProvider = dataStoreModelProvider;
  }

  public static void injectDataStoreModel(VerifyAccountFragment instance,
      DataStoreManager dataStoreModel) {
    // The argument replaces whatever the field held, even when it is null.
    instance.dataStoreModel = dataStoreModel;
  }
}
