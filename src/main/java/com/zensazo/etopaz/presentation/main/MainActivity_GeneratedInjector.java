/*
 * Declares one method that receives a MainActivity so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
