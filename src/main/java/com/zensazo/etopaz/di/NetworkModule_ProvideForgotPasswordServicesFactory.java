/*
 * Provides ForgotPasswordServices by forwarding the Retrofit instance from its provider to
 * NetworkModule.INSTANCE.provideForgotPasswordServices.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.auth.forgot.ForgotPasswordServices;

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
public final class NetworkModule_ProvideForgotPasswordServicesFactory implements Factory<ForgotPasswordServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideForgotPasswordServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotPasswordServices get() {
    // Retrofit is resolved at call time, and this class retains nothing between calls.
    return provideForgotPasswordServices(retrofitProvider.get());
  }

  public static ForgotPasswordServices provideForgotPasswordServices(Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideForgotPasswordServices(retrofit));
  }
}
