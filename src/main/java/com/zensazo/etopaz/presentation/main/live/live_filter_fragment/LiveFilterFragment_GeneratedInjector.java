/*
 * Declares one method that receives a LiveFilterFragment so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.live.live_filter_fragment;

public interface LiveFilterFragment_GeneratedInjector {
  void injectLiveFilterFragment(LiveFilterFragment liveFilterFragment);
}
