package com.zensazo.etopaz.presentation.main.sports;

/**
 * Declares one method that takes a SportsFragment to have its members injected.
 */
public interface SportsFragment_GeneratedInjector {
  void injectSportsFragment(SportsFragment sportsFragment);
}
