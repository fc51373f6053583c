/*
 * Produces MenuRepository objects for Dagger by resolving a MenuServices instance through a
 * Provider and passing it into the repository's constructor.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.menu.MenuServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<MenuServices> menuServicesProvider;

  public MenuRepository_Factory(Provider<MenuServices> menuServicesProvider) {
    this.menuServicesProvider = menuServicesProvider;
  }

  @Override
  public MenuRepository get() {
    // The provider is queried on every call, and each call returns a new MenuRepository.
    return newInstance(menuServicesProvider.get());
  }

  public static MenuRepository_Factory create(Provider<MenuServices> menuServicesProvider) {
    return new MenuRepository_Factory(menuServicesProvider);
  }

  public static MenuRepository newInstance(MenuServices menuServices) {
    // Static route that builds the repository from a MenuServices value the caller already holds.
    return new MenuRepository(menuServices);
  }
}
