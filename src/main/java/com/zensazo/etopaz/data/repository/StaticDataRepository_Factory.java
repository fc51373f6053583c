/*
 * Creates StaticDataRepository instances for Dagger by resolving a StaticDataServices object
 * through a stored Provider and passing it to the repository's constructor at get() time.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.static_data.StaticDataServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StaticDataRepository_Factory implements Factory<StaticDataRepository> {
  // Keeps the Provider rather than the services object, so nothing is fetched until a repository
  // is requested.
  private final Provider<StaticDataServices> staticDataServicesProvider;

  public StaticDataRepository_Factory(Provider<StaticDataServices> staticDataServicesProvider) {
    this.staticDataServicesProvider = staticDataServicesProvider;
  }

  @Override
  public StaticDataRepository get() {
    // Both the lookup and the construction happen again on each call, so every call returns a
    // separate repository.
    return newInstance(staticDataServicesProvider.get());
  }

  public static StaticDataRepository_Factory create(
      Provider<StaticDataServices> staticDataServicesProvider) {
    return new StaticDataRepository_Factory(staticDataServicesProvider);
  }

  public static StaticDataRepository newInstance(StaticDataServices staticDataServices) {
    // Static route for callers that already hold StaticDataServices and need no provider.
    return new StaticDataRepository(staticDataServices);
  }
}
