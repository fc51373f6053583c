/*
 * Declares one method that receives a CompleteInfoActivity so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.home.profile.complete_info;

public interface CompleteInfoActivity_GeneratedInjector {
  void injectCompleteInfoActivity(CompleteInfoActivity completeInfoActivity);
}
