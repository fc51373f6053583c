package com.zensazo.etopaz.presentation.main.menu.my_bets.open;

/**
 * Holds no state; provide is static and every call returns true.
 */
public abstract class OpenBetsViewModel_HiltModules$KeyModule {
  // Marks the view model key as present
  public static boolean provide() {
    return true;
  }
}
