/*
 * Declares one method that receives a HomeFragment so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
