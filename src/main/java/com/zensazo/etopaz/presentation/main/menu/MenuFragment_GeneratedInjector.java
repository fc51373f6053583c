/*
 * Declares one method that receives a MenuFragment so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
