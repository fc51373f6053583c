/*
 * Holds one static method that always returns true and keeps no state.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock;

public abstract class PinLockViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
