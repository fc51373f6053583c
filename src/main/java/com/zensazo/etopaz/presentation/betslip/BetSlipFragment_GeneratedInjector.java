/*
 * Declares the method a component uses to inject a BetSlipFragment.
 */
package com.zensazo.etopaz.presentation.betslip;

public interface BetSlipFragment_GeneratedInjector {
  void injectBetSlipFragment(BetSlipFragment betSlipFragment);
}
