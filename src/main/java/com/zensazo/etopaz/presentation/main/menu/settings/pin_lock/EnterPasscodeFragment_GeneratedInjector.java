/*
 * Declares one method that takes an EnterPasscodeFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock;

public interface EnterPasscodeFragment_GeneratedInjector {
  void injectEnterPasscodeFragment(EnterPasscodeFragment EnterPasscodeFragment);
}
