/*
 * Provides StaticDataServices by handing NetworkModule.INSTANCE.provideStaticServices the Retrofit
 * instance from its provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.static_data.StaticDataServices;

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
public final class NetworkModule_ProvideStaticServicesFactory implements Factory<StaticDataServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStaticServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticDataServices get() {
    // Retrofit is requested per call, and this class retains no service.
    return provideStaticServices(retrofitProvider.get());
  }

  public static StaticDataServices provideStaticServices(Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStaticServices(retrofit));
  }
}
