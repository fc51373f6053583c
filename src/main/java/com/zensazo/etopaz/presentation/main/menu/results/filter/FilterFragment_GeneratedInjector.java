/*
 * Declares one method that takes a FilterFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.results.filter;

public interface FilterFragment_GeneratedInjector {
  void injectFilterFragment(FilterFragment FilterFragment);
}
