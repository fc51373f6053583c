/*
 * Declares the one call that injects a FreeBetHistoryFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet.history;

public interface FreeBetHistoryFragment_GeneratedInjector {
  void injectFreeBetHistoryFragment(FreeBetHistoryFragment freeBetHistoryFragment);
}
