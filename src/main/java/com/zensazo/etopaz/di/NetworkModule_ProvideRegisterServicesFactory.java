/*
 * Yields RegisterServices by passing the Retrofit instance obtained from its provider to
 * NetworkModule.INSTANCE.provideRegisterServices.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.auth.register.RegisterServices;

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
public final class NetworkModule_ProvideRegisterServicesFactory implements Factory<RegisterServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRegisterServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterServices get() {
    // Each call fetches Retrofit anew, and this class keeps no service instance.
    return provideRegisterServices(retrofitProvider.get());
  }

  public static RegisterServices provideRegisterServices(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRegisterServices(retrofit));
  }
}
