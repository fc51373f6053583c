package com.zensazo.etopaz.presentation.register.register_step_1;

/**
 * Declares one method that takes a RegisterFragmentStep1 to have its members injected.
 */
public interface RegisterFragmentStep1_GeneratedInjector {
  void injectRegisterFragmentStep1(RegisterFragmentStep1 registerFragmentStep1);
}
