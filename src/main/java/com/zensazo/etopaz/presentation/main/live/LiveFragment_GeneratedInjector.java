/*
 * Declares one method that receives a LiveFragment so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.live;

public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
