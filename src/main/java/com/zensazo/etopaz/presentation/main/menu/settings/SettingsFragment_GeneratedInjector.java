/*
 * Declares one method that takes a SettingsFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment SettingsFragment);
}
