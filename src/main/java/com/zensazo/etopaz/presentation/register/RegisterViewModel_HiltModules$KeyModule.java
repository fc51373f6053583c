package com.zensazo.etopaz.presentation.register;

/**
 * Exposes a single static provide() that always returns true.
 */
public abstract class RegisterViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
