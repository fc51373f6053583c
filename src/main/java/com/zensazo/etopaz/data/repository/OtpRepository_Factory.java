/*
 * Provides OtpRepository instances to Dagger, each built from an OtpServices object that a stored
 * Provider returns at get() time.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.auth.otp.OtpServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtpRepository_Factory implements Factory<OtpRepository> {
  private final Provider<OtpServices> otpServicesProvider;

  public OtpRepository_Factory(Provider<OtpServices> otpServicesProvider) {
    this.otpServicesProvider = otpServicesProvider;
  }

  @Override
  public OtpRepository get() {
    // Queries the provider anew on every call and returns a separate repository each time, because
    // this factory stores no instance.
    return newInstance(otpServicesProvider.get());
  }

  public static OtpRepository_Factory create(Provider<OtpServices> otpServicesProvider) {
    return new OtpRepository_Factory(otpServicesProvider);
  }

  public static OtpRepository newInstance(OtpServices otpServices) {
    // Takes the services object directly and skips any provider lookup.
    return new OtpRepository(otpServices);
  }
}
