/*
 * Offers a static provide method that always returns true and takes no input.
 */
package com.zensazo.etopaz.presentation.main.home.profile;

public abstract class ProfileViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
