/*
 * Declares one method that takes a MoreMarketFragment to have its members injected.
 */
package com.zensazo.etopaz.presentation.main.more_market;

public interface MoreMarketFragment_GeneratedInjector {
  void injectMoreMarketFragment(MoreMarketFragment moreMarketFragment);
}
