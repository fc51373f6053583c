/*
 * Declares one method that takes a PromotionListFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.list;

public interface PromotionListFragment_GeneratedInjector {
  void injectPromotionListFragment(PromotionListFragment PromotionListFragment);
}
