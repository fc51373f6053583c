/*
 * Declares the one call that injects a FreeBetActivity.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet;

public interface FreeBetActivity_GeneratedInjector {
  void injectFreeBetActivity(FreeBetActivity freeBetActivity);
}
