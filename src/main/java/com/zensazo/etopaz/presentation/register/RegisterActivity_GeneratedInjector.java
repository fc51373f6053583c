/*
 * Declares one method that takes a RegisterActivity to have its members injected.
 */
package com.zensazo.etopaz.presentation.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
