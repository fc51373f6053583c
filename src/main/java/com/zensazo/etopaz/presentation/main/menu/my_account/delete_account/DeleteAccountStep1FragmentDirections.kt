/*
 * Builds the navigation action from deletion step one to step two, with no arguments. The private
 * constructor leaves the companion function as the only way in.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.delete_account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

class DeleteAccountStep1FragmentDirections private constructor() {
  companion object {
    fun actionDeleteAccountStep1FragmentToDeleteAccountStep2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deleteAccountStep1Fragment_to_deleteAccountStep2Fragment)
  }
}
