/*
 * Produces VerificationRepository objects for Dagger, wiring each one to a VerificationServices
 * instance that is obtained through a Provider when get() is invoked.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.verification.VerificationServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationRepository_Factory implements Factory<VerificationRepository> {
  // Final and assigned once, so the same provider supplies the services for every repository this
  // factory builds.
  private final Provider<VerificationServices> verificationServicesProvider;

  public VerificationRepository_Factory(
      Provider<VerificationServices> verificationServicesProvider) {
    this.verificationServicesProvider = verificationServicesProvider;
  }

  @Override
  public VerificationRepository get() {
    // Nothing is cached; each call asks the provider again and constructs a new
    // VerificationRepository.
    return newInstance(verificationServicesProvider.get());
  }

  public static VerificationRepository_Factory create(
      Provider<VerificationServices> verificationServicesProvider) {
    // Only wraps the given provider, so no services lookup happens until get() is called on the
    // result.
    return new VerificationRepository_Factory(verificationServicesProvider);
  }

  public static VerificationRepository newInstance(VerificationServices verificationServices) {
    return new VerificationRepository(verificationServices);
  }
}
