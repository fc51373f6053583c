/*
 * Declares one method that takes a TimezoneFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.timezone;

public interface TimezoneFragment_GeneratedInjector {
  void injectTimezoneFragment(TimezoneFragment TimezoneFragment);
}
