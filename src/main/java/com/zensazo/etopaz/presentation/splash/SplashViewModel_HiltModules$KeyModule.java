package com.zensazo.etopaz.presentation.splash;

/**
 * Exposes a single static provide() that always returns true.
 */
public abstract class SplashViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
