/*
 * Declares the one call that injects a SportListFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.betting_rules;

public interface SportListFragment_GeneratedInjector {
  void injectSportListFragment(SportListFragment sportListFragment);
}
