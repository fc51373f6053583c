/*
 * Offers a static provide method that always returns true and takes no input.
 */
package com.zensazo.etopaz.presentation.main.live.live_filter_fragment;

public abstract class LiveFilterViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
