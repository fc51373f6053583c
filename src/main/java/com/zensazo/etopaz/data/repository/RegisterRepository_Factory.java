/*
 * Supplies RegisterRepository objects to Dagger by taking a RegisterServices instance from a
 * Provider and handing it to the repository's constructor when get() is called.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.auth.register.RegisterServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterRepository_Factory implements Factory<RegisterRepository> {
  // Final and set once in the constructor, so every repository this factory builds draws from this
  // one provider.
  private final Provider<RegisterServices> registerServicesProvider;

  public RegisterRepository_Factory(Provider<RegisterServices> registerServicesProvider) {
    this.registerServicesProvider = registerServicesProvider;
  }

  @Override
  public RegisterRepository get() {
    // Each call repeats the provider lookup and creates a new RegisterRepository.
    return newInstance(registerServicesProvider.get());
  }

  public static RegisterRepository_Factory create(
      Provider<RegisterServices> registerServicesProvider) {
    return new RegisterRepository_Factory(registerServicesProvider);
  }

  public static RegisterRepository newInstance(RegisterServices registerServices) {
    // Static alternative for code that already has RegisterServices and needs no provider.
    return new RegisterRepository(registerServices);
  }
}
