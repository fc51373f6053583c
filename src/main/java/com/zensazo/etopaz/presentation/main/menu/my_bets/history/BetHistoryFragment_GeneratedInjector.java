/*
 * Declares the one method that performs member injection on a BetHistoryFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.history;

public interface BetHistoryFragment_GeneratedInjector {
  void injectBetHistoryFragment(BetHistoryFragment betHistoryFragment);
}
