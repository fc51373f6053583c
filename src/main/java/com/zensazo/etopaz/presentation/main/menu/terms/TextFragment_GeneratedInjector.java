/*
 * Declares one method that takes a TextFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.terms;

public interface TextFragment_GeneratedInjector {
  void injectTextFragment(TextFragment TextFragment);
}
