/*
 * Declares the one call through which a component injects a SuccessfulPaymentBottomSheetFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.payment_success;

public interface SuccessfulPaymentBottomSheetFragment_GeneratedInjector {
  void injectSuccessfulPaymentBottomSheetFragment(
      SuccessfulPaymentBottomSheetFragment successfulPaymentBottomSheetFragment);
}
