/*
 * Declares the one call that injects a BonusHistoryFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus.history;

public interface BonusHistoryFragment_GeneratedInjector {
  void injectBonusHistoryFragment(BonusHistoryFragment bonusHistoryFragment);
}
