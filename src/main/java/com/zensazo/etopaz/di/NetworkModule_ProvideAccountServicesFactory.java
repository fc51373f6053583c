/*
 * Produces the AccountServices API for injection by handing the Retrofit instance from its
 * provider to NetworkModule.INSTANCE.provideAccountServices.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.auth.account.AccountServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideAccountServicesFactory implements Factory<AccountServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountServices get() {
    // Fetches Retrofit from the provider on each call and keeps no AccountServices of its own.
    return provideAccountServices(retrofitProvider.get());
  }

  public static AccountServices provideAccountServices(Retrofit retrofit) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAccountServices(retrofit));
  }
}
