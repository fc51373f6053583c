/*
 * Declares one method that takes a PromotionDetailFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.detail;

public interface PromotionDetailFragment_GeneratedInjector {
  void injectPromotionDetailFragment(PromotionDetailFragment PromotionDetailFragment);
}
