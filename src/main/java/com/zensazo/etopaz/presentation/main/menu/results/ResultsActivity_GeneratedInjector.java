/*
 * Declares one method that takes a ResultsActivity; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.results;

public interface ResultsActivity_GeneratedInjector {
  void injectResultsActivity(ResultsActivity ResultsActivity);
}
