/*
 * Obtains MainServices from NetworkModule.INSTANCE.provideMainServices, using the Retrofit
 * instance resolved from the held provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.main.MainServices;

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
public final class NetworkModule_ProvideMainServicesFactory implements Factory<MainServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMainServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainServices get() {
    // Each get asks the provider for Retrofit anew, because nothing is cached here.
    return provideMainServices(retrofitProvider.get());
  }

  public static MainServices provideMainServices(Retrofit retrofit) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMainServices(retrofit));
  }
}
