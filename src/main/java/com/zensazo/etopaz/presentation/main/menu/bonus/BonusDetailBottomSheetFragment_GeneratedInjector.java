/*
 * Declares the one call through which a component injects a BonusDetailBottomSheetFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus;

public interface BonusDetailBottomSheetFragment_GeneratedInjector {
  void injectBonusDetailBottomSheetFragment(
      BonusDetailBottomSheetFragment bonusDetailBottomSheetFragment);
}
