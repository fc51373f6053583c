/*
 * Declares the one call that injects a BonusActivity.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus;

public interface BonusActivity_GeneratedInjector {
  void injectBonusActivity(BonusActivity bonusActivity);
}
