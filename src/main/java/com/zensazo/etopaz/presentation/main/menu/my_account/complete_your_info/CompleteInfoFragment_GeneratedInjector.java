/*
 * Declares the one method through which a CompleteInfoFragment gets its injected members.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.complete_your_info;

public interface CompleteInfoFragment_GeneratedInjector {
  void injectCompleteInfoFragment(CompleteInfoFragment completeInfoFragment);
}
