/*
 * Declares one method that takes a CreatePasscodeFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock;

public interface CreatePasscodeFragment_GeneratedInjector {
  void injectCreatePasscodeFragment(CreatePasscodeFragment CreatePasscodeFragment);
}
