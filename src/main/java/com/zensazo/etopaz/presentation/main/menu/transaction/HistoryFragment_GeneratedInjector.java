/*
 * Declares one method that takes a HistoryFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment HistoryFragment);
}
