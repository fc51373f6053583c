/*
 * Declares one method that receives a ProfileFragment so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.home.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
