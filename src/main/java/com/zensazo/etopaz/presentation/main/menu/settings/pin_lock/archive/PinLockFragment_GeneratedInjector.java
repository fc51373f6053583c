/*
 * Declares one method that takes a PinLockFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive;

public interface PinLockFragment_GeneratedInjector {
  void injectPinLockFragment(PinLockFragment PinLockFragment);
}
