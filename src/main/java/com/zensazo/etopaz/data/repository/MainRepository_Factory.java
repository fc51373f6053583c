/*
 * Supplies MainRepository instances to Dagger, each constructed around a MainServices object that
 * a stored Provider returns when get() is called.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.main.MainServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<MainServices> mainServicesProvider;

  public MainRepository_Factory(Provider<MainServices> mainServicesProvider) {
    this.mainServicesProvider = mainServicesProvider;
  }

  @Override
  public MainRepository get() {
    // Nothing is cached; each call queries the provider again and constructs a separate
    // repository.
    return newInstance(mainServicesProvider.get());
  }

  public static MainRepository_Factory create(Provider<MainServices> mainServicesProvider) {
    // Wraps the provider only, so no MainServices lookup happens at creation.
    return new MainRepository_Factory(mainServicesProvider);
  }

  public static MainRepository newInstance(MainServices mainServices) {
    return new MainRepository(mainServices);
  }
}
