/*
 * Declares the single method through which an OpenBetsFragment receives its injected members.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.open;

public interface OpenBetsFragment_GeneratedInjector {
  void injectOpenBetsFragment(OpenBetsFragment openBetsFragment);
}
