/*
 * Keeps a DataStoreManager provider and assigns a DataStoreManager to a LoginFragment. The static
 * injector takes the value directly and ignores the stored provider.
 */
package com.zensazo.etopaz.presentation.login.login;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public LoginFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static void injectDataStoreManager(LoginFragment instance,
      DataStoreManager dataStoreManager) {
    // Assigns the field directly, so LoginFragment must keep it non-private.
    instance.dataStoreManager = dataStoreManager;
  }
}
