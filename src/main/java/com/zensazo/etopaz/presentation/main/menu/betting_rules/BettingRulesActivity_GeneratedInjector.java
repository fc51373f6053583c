/*
 * Declares the one call that injects a BettingRulesActivity.
 */
package com.zensazo.etopaz.presentation.main.menu.betting_rules;

public interface BettingRulesActivity_GeneratedInjector {
  void injectBettingRulesActivity(BettingRulesActivity bettingRulesActivity);
}
