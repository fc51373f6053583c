/*
 * Offers a static provide method that always returns true and takes no input.
 */
package com.zensazo.etopaz.presentation.main.live;

public abstract class LiveViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
