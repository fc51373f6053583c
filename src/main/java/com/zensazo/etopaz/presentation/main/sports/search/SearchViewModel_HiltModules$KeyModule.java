package com.zensazo.etopaz.presentation.main.sports.search;

/**
 * Exposes a single static provide() that always returns true.
 */
public abstract class SearchViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
