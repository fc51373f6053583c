/*
 * Builds LoginRepository objects for Dagger from two dependencies, a LoginServices instance and a
 * DataStoreManager. Each comes from its own Provider, and neither is resolved before get() runs;
 * both are then handed to the repository's constructor.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;
import com.zensazo.etopaz.data.remote.api.auth.login.LoginServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginServices> loginServicesProvider;

  // Although the name says preference properties, this provider yields a DataStoreManager, which
  // the repository receives as its second constructor argument.
  private final Provider<DataStoreManager> preferencePropertiesProvider;

  public LoginRepository_Factory(Provider<LoginServices> loginServicesProvider,
      Provider<DataStoreManager> preferencePropertiesProvider) {
    this.loginServicesProvider = loginServicesProvider;
    this.preferencePropertiesProvider = preferencePropertiesProvider;
  }

  @Override
  public LoginRepository get() {
    // Arguments evaluate left to right, so LoginServices is fetched before DataStoreManager; both
    // lookups repeat on each call, and each call returns a new repository.
    return newInstance(loginServicesProvider.get(), preferencePropertiesProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginServices> loginServicesProvider,
      Provider<DataStoreManager> preferencePropertiesProvider) {
    return new LoginRepository_Factory(loginServicesProvider, preferencePropertiesProvider);
  }

  public static LoginRepository newInstance(LoginServices loginServices,
      DataStoreManager preferenceProperties) {
    // Takes the services first and the DataStoreManager second, the same order in which get()
    // supplies them.
    return new LoginRepository(loginServices, preferenceProperties);
  }
}
