package com.zensazo.etopaz.presentation.main.menu.promotions;

/**
 * Holds no state; provide is static and every call returns true.
 */
public abstract class PromotionViewModel_HiltModules$KeyModule {
  // Marks the view model key as present
  public static boolean provide() {
    return true;
  }
}
