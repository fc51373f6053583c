/*
 * Supplies VerificationServices to Dagger. get() takes a Retrofit from the stored provider and
 * passes it to NetworkModule's provider method. The static method lets callers skip the provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.verification.VerificationServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVerificationServicesFactory implements Factory<VerificationServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVerificationServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerificationServices get() {
    return provideVerificationServices(retrofitProvider.get());
  }

  public static VerificationServices provideVerificationServices(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null fails here and not
    // where it is injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVerificationServices(retrofit));
  }
}
