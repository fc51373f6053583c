/*
 * Declares one method that takes a ResultsFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.results.result;

public interface ResultsFragment_GeneratedInjector {
  void injectResultsFragment(ResultsFragment ResultsFragment);
}
