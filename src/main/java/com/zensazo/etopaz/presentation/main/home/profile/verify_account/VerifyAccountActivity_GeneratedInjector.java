/*
 * Declares one method that receives a VerifyAccountActivity so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.home.profile.verify_account;

public interface VerifyAccountActivity_GeneratedInjector {
  void injectVerifyAccountActivity(VerifyAccountActivity verifyAccountActivity);
}
