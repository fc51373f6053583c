/*
 * Declares one method that takes a TermsAndConditionsActivity; implementers decide what to set on
 * it.
 */
package com.zensazo.etopaz.presentation.main.menu.terms;

public interface TermsAndConditionsActivity_GeneratedInjector {
  void injectTermsAndConditionsActivity(TermsAndConditionsActivity TermsAndConditionsActivity);
}
