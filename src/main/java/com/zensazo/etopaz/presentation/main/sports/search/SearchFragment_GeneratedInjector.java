package com.zensazo.etopaz.presentation.main.sports.search;

/**
 * Declares one method that takes a SearchFragment to have its members injected.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
