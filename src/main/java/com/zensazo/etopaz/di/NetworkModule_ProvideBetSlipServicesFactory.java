/*
 * Yields BetSlipServices by passing the Retrofit instance taken from its provider to
 * NetworkModule.INSTANCE.provideBetSlipServices.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.betslip.BetSlipServices;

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
public final class NetworkModule_ProvideBetSlipServicesFactory implements Factory<BetSlipServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBetSlipServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BetSlipServices get() {
    // Each call resolves Retrofit again, so any sharing depends on the provider and not on this
    // class.
    return provideBetSlipServices(retrofitProvider.get());
  }

  public static BetSlipServices provideBetSlipServices(Retrofit retrofit) {
    // The null check stops a null service from reaching injection sites.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBetSlipServices(retrofit));
  }
}
