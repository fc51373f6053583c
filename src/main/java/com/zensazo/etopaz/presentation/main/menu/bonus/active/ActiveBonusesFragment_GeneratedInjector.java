/*
 * Declares the one call that injects an ActiveBonusesFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus.active;

public interface ActiveBonusesFragment_GeneratedInjector {
  void injectActiveBonusesFragment(ActiveBonusesFragment activeBonusesFragment);
}
