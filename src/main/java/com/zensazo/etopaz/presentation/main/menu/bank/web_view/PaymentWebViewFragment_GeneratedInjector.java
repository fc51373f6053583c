/*
 * Declares the one call that injects a PaymentWebViewFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.web_view;

public interface PaymentWebViewFragment_GeneratedInjector {
  void injectPaymentWebViewFragment(PaymentWebViewFragment paymentWebViewFragment);
}
