package com.zensazo.etopaz.presentation.main.menu.messages.new_message;

/**
 * Holds no state; provide() only ever returns true.
 */
public abstract class NewMessageViewModel_HiltModules$KeyModule {
  // Marks the view model as present in the Hilt key set
  public static boolean provide() {
    return true;
  }
}
