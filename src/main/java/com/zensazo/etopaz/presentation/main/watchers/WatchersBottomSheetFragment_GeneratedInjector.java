package com.zensazo.etopaz.presentation.main.watchers;

/**
 * Declares one method that takes a WatchersBottomSheetFragment to have its members injected.
 */
public interface WatchersBottomSheetFragment_GeneratedInjector {
  void injectWatchersBottomSheetFragment(WatchersBottomSheetFragment watchersBottomSheetFragment);
}
