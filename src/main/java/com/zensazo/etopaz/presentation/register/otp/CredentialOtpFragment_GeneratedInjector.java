package com.zensazo.etopaz.presentation.register.otp;

/**
 * Declares one method that takes a CredentialOtpFragment to have its members injected.
 */
public interface CredentialOtpFragment_GeneratedInjector {
  void injectCredentialOtpFragment(CredentialOtpFragment credentialOtpFragment);
}
