/*
 * Declares one method that takes a ReEnterPasscodeFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock;

public interface ReEnterPasscodeFragment_GeneratedInjector {
  void injectReEnterPasscodeFragment(ReEnterPasscodeFragment ReEnterPasscodeFragment);
}
