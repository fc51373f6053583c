/*
 * Declares the one call that injects an ActiveFreeBetsFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet.active;

public interface ActiveFreeBetsFragment_GeneratedInjector {
  void injectActiveFreeBetsFragment(ActiveFreeBetsFragment activeFreeBetsFragment);
}
