/*
 * Supplies GetAllBettingRuleUseCase instances to Dagger, each one built around a MenuRepository
 * that is looked up through a Provider when get() is called.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bet_rule;

import com.zensazo.etopaz.data.repository.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAllBettingRuleUseCase_Factory implements Factory<GetAllBettingRuleUseCase> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  public GetAllBettingRuleUseCase_Factory(Provider<MenuRepository> menuRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public GetAllBettingRuleUseCase get() {
    // Both steps repeat on each call: the provider is asked again and a separate use case object
    // is returned.
    return newInstance(menuRepositoryProvider.get());
  }

  public static GetAllBettingRuleUseCase_Factory create(
      Provider<MenuRepository> menuRepositoryProvider) {
    // Static entry point that only wraps the given provider, with the same result as calling the
    // constructor.
    return new GetAllBettingRuleUseCase_Factory(menuRepositoryProvider);
  }

  public static GetAllBettingRuleUseCase newInstance(MenuRepository menuRepository) {
    // Skips the provider, so a caller that already holds a MenuRepository can build the use case
    // from it directly.
    return new GetAllBettingRuleUseCase(menuRepository);
  }
}
