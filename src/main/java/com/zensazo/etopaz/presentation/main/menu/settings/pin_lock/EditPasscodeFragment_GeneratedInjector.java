/*
 * Declares one method that takes an EditPasscodeFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock;

public interface EditPasscodeFragment_GeneratedInjector {
  void injectEditPasscodeFragment(EditPasscodeFragment EditPasscodeFragment);
}
