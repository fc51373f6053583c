package com.zensazo.etopaz.presentation.main.sports;

/**
 * Exposes a single static provide() that always returns true.
 */
public abstract class SportsFilterViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
