package com.zensazo.etopaz.presentation.main.menu.bonus;

/**
 * Holds no state; provide() only ever returns true.
 */
public abstract class BonusViewModel_HiltModules$KeyModule {
  // Marks the view model as present in the Hilt key set
  public static boolean provide() {
    return true;
  }
}
