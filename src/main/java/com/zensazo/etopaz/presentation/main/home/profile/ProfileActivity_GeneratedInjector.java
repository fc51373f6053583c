/*
 * Declares one method that receives a ProfileActivity so its dependencies can be injected.
 */
package com.zensazo.etopaz.presentation.main.home.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
