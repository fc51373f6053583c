/*
 * Provides the NavDirections for each navigation action that leaves the account screen. Each
 * method wraps one action id from the navigation resources in an ActionOnlyNavDirections, which
 * carries no arguments. The private constructor means the class is used only through its companion
 * methods. Each call returns a new directions object, and the fragment passes it to safeNavigate.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

public class MyAccountFragmentDirections private constructor() {
  public companion object {
    public fun actionMyAccountFragmentToPersonalInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountFragment_to_personalInformationFragment)

    public fun actionMyAccountFragmentToVerifyAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountFragment_to_verifyAccountFragment)

    public fun actionMyAccountFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountFragment_to_changePasswordFragment)

    public fun actionMyAccountFragmentToCompleteInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountFragment_to_completeInfoFragment)

    public fun actionMyAccountFragmentToDeleteAccountStep1Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountFragment_to_deleteAccountStep1Fragment)
  }
}
