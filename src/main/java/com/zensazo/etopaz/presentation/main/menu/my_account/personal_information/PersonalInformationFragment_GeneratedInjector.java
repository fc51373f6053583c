/*
 * Declares the one method that performs member injection on a PersonalInformationFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.personal_information;

public interface PersonalInformationFragment_GeneratedInjector {
  void injectPersonalInformationFragment(PersonalInformationFragment personalInformationFragment);
}
