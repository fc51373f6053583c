/*
 * Declares the one call through which a component injects a FreeBetDetailBottomSheetFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet;

public interface FreeBetDetailBottomSheetFragment_GeneratedInjector {
  void injectFreeBetDetailBottomSheetFragment(
      FreeBetDetailBottomSheetFragment freeBetDetailBottomSheetFragment);
}
