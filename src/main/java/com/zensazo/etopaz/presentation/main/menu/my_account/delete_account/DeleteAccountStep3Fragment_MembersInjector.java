/*
 * Fills the dataStoreManager field of a DeleteAccountStep3Fragment. The constructor only keeps the
 * given Provider, and injection runs through the static method, which assigns its argument
 * directly.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.delete_account;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class DeleteAccountStep3Fragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public DeleteAccountStep3Fragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Calling it again overwrites the field, and nothing here guards against null.
   */
  public static void injectDataStoreManager(DeleteAccountStep3Fragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
