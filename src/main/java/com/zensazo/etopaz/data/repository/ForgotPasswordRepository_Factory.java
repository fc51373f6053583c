/*
 * Provides ForgotPasswordRepository objects to Dagger, each wired to a ForgotPasswordServices
 * instance that is looked up through a stored Provider only when get() runs.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.auth.forgot.ForgotPasswordServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordRepository_Factory implements Factory<ForgotPasswordRepository> {
  // Final and assigned once in the constructor, so the same provider backs every repository this
  // factory produces.
  private final Provider<ForgotPasswordServices> forgotPasswordServicesProvider;

  public ForgotPasswordRepository_Factory(
      Provider<ForgotPasswordServices> forgotPasswordServicesProvider) {
    this.forgotPasswordServicesProvider = forgotPasswordServicesProvider;
  }

  @Override
  public ForgotPasswordRepository get() {
    // Each call repeats the lookup and builds a separate repository, as this class caches nothing
    // between calls.
    return newInstance(forgotPasswordServicesProvider.get());
  }

  public static ForgotPasswordRepository_Factory create(
      Provider<ForgotPasswordServices> forgotPasswordServicesProvider) {
    return new ForgotPasswordRepository_Factory(forgotPasswordServicesProvider);
  }

  public static ForgotPasswordRepository newInstance(
      ForgotPasswordServices forgotPasswordServices) {
    // Static path for callers that already hold the services object and need no provider lookup.
    return new ForgotPasswordRepository(forgotPasswordServices);
  }
}
