/*
 * Offers a static provide method that always returns true and takes no input.
 */
package com.zensazo.etopaz.presentation.main.home;

public abstract class HomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
