/*
 * Declares one method that takes a SettingsActivity; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity SettingsActivity);
}
