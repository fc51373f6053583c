/*
 * Holds a DataStoreManager provider from construction and sets a
 * SuccessfulPaymentBottomSheetFragment's dataStoreManager field through a static method that needs
 * no instance of this class.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.payment_success;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuccessfulPaymentBottomSheetFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public SuccessfulPaymentBottomSheetFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  // Assigns the field directly, so it must stay non-private in this package, and a null argument
  // is stored as given.
  public static void injectDataStoreManager(SuccessfulPaymentBottomSheetFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
