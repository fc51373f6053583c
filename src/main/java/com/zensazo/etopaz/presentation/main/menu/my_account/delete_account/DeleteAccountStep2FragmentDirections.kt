/*
 * Holds the generated action that takes deletion step two to step three with no arguments. The
 * private constructor leaves the companion function as the only entry point.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.delete_account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

class DeleteAccountStep2FragmentDirections private constructor() {
  companion object {
    fun actionDeleteAccountStep2FragmentToDeleteAccountStep3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deleteAccountStep2Fragment_to_deleteAccountStep3Fragment)
  }
}
