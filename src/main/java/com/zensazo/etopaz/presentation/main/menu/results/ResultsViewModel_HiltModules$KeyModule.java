/*
 * Holds one static method that always returns true and keeps no state.
 */
package com.zensazo.etopaz.presentation.main.menu.results;

public abstract class ResultsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
