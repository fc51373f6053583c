/*
 * Produces LoginServices by handing NetworkModule.INSTANCE.provideLoginServices the Retrofit
 * instance from its provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.auth.login.LoginServices;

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
public final class NetworkModule_ProvideLoginServicesFactory implements Factory<LoginServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLoginServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginServices get() {
    // Resolves Retrofit per call and holds no LoginServices between calls.
    return provideLoginServices(retrofitProvider.get());
  }

  public static LoginServices provideLoginServices(Retrofit retrofit) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoginServices(retrofit));
  }
}
