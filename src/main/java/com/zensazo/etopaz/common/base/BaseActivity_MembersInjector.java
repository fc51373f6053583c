/*
 * Holds a DataStoreManager provider and has a static helper that writes a DataStoreManager
 * straight into a BaseActivity's field.
 */
package com.zensazo.etopaz.common.base;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public BaseActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  // A plain field assignment with no check, so whatever is passed, including null, is stored.
  public static void injectDataStoreManager(BaseActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
