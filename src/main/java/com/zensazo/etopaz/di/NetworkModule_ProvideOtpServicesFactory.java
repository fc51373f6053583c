/*
 * Provides OtpServices by forwarding the Retrofit instance from its provider to
 * NetworkModule.INSTANCE.provideOtpServices.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.auth.otp.OtpServices;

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
public final class NetworkModule_ProvideOtpServicesFactory implements Factory<OtpServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOtpServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtpServices get() {
    // Retrofit is resolved on each call, and the result is not stored.
    return provideOtpServices(retrofitProvider.get());
  }

  public static OtpServices provideOtpServices(Retrofit retrofit) {
    // A null module result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOtpServices(retrofit));
  }
}
