/*
 * Makes BetSlipRepository objects for Dagger by fetching a BetSlipServices instance from a
 * Provider and giving it to the repository's constructor.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.betslip.BetSlipServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BetSlipRepository_Factory implements Factory<BetSlipRepository> {
  private final Provider<BetSlipServices> betSlipServicesProvider;

  public BetSlipRepository_Factory(Provider<BetSlipServices> betSlipServicesProvider) {
    this.betSlipServicesProvider = betSlipServicesProvider;
  }

  @Override
  public BetSlipRepository get() {
    // Queries the provider on each call and returns a new repository every time, since the factory
    // holds no instance.
    return newInstance(betSlipServicesProvider.get());
  }

  public static BetSlipRepository_Factory create(Provider<BetSlipServices> betSlipServicesProvider) {
    return new BetSlipRepository_Factory(betSlipServicesProvider);
  }

  public static BetSlipRepository newInstance(BetSlipServices betSlipServices) {
    // Builds the repository from a BetSlipServices value the caller already has, bypassing the
    // provider.
    return new BetSlipRepository(betSlipServices);
  }
}
