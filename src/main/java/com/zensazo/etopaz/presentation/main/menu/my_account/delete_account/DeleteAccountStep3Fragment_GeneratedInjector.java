/*
 * Declares the single method through which a DeleteAccountStep3Fragment receives its injected
 * members.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.delete_account;

public interface DeleteAccountStep3Fragment_GeneratedInjector {
  void injectDeleteAccountStep3Fragment(DeleteAccountStep3Fragment deleteAccountStep3Fragment);
}
