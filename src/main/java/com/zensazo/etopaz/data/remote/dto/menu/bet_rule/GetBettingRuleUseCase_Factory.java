/*
 * Produces GetBettingRuleUseCase objects for Dagger, fetching the MenuRepository from a Provider
 * at get() time and passing it straight into the use case's constructor.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bet_rule;

import com.zensazo.etopaz.data.repository.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBettingRuleUseCase_Factory implements Factory<GetBettingRuleUseCase> {
  // Set once by the constructor and never replaced, so every get() draws from this same provider.
  private final Provider<MenuRepository> menuRepositoryProvider;

  public GetBettingRuleUseCase_Factory(Provider<MenuRepository> menuRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public GetBettingRuleUseCase get() {
    // No caching happens here; two calls give two use case objects, each wired to whatever the
    // provider returns at that moment.
    return newInstance(menuRepositoryProvider.get());
  }

  public static GetBettingRuleUseCase_Factory create(
      Provider<MenuRepository> menuRepositoryProvider) {
    return new GetBettingRuleUseCase_Factory(menuRepositoryProvider);
  }

  public static GetBettingRuleUseCase newInstance(MenuRepository menuRepository) {
    // Static helper that takes the repository directly, with no provider lookup.
    return new GetBettingRuleUseCase(menuRepository);
  }
}
