/*
 * Supplies AccountRepository instances to Dagger, each constructed from an AccountServices object
 * that is obtained through a Provider at the moment get() is called.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.auth.account.AccountServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountServices> accountServicesProvider;

  public AccountRepository_Factory(Provider<AccountServices> accountServicesProvider) {
    this.accountServicesProvider = accountServicesProvider;
  }

  @Override
  public AccountRepository get() {
    // The provider is consulted on every call, and each call yields a separate AccountRepository.
    return newInstance(accountServicesProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<AccountServices> accountServicesProvider) {
    // Only stores the provider; nothing is resolved until get() is invoked on the returned
    // factory.
    return new AccountRepository_Factory(accountServicesProvider);
  }

  public static AccountRepository newInstance(AccountServices accountServices) {
    return new AccountRepository(accountServices);
  }
}
