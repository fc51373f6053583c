/*
 * Supplies SearchService through NetworkModule.INSTANCE.provideSearchServices, feeding it the
 * Retrofit instance from the held provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.search.SearchService;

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
public final class NetworkModule_ProvideSearchServicesFactory implements Factory<SearchService> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSearchServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // Resolves Retrofit per call, with nothing cached between calls.
    return provideSearchServices(retrofitProvider.get());
  }

  public static SearchService provideSearchServices(Retrofit retrofit) {
    // A null SearchService from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSearchServices(retrofit));
  }
}
