/*
 * Builds MakeWithDrawM10UseCase objects for Dagger by taking a MenuRepository from the stored
 * Provider and handing it to the use case's constructor.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank;

import com.zensazo.etopaz.data.repository.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakeWithDrawM10UseCase_Factory implements Factory<MakeWithDrawM10UseCase> {
  // Keeps the Provider rather than a repository, so no MenuRepository is fetched until get() runs.
  private final Provider<MenuRepository> menuRepositoryProvider;

  public MakeWithDrawM10UseCase_Factory(Provider<MenuRepository> menuRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public MakeWithDrawM10UseCase get() {
    // Queries the provider on every call and returns a new use case each time, because this
    // factory keeps no instance of its own.
    return newInstance(menuRepositoryProvider.get());
  }

  public static MakeWithDrawM10UseCase_Factory create(
      Provider<MenuRepository> menuRepositoryProvider) {
    return new MakeWithDrawM10UseCase_Factory(menuRepositoryProvider);
  }

  public static MakeWithDrawM10UseCase newInstance(MenuRepository menuRepository) {
    return new MakeWithDrawM10UseCase(menuRepository);
  }
}
