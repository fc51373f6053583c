/*
 * Declares the one method that performs member injection on a PromotionsActivity.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions;

public interface PromotionsActivity_GeneratedInjector {
  void injectPromotionsActivity(PromotionsActivity promotionsActivity);
}
