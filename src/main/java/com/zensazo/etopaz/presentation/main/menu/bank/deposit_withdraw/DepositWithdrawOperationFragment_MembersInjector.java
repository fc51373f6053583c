/*
 * Keeps a provider of DataStoreManager and a static helper that puts a given DataStoreManager into
 * a DepositWithdrawOperationFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class DepositWithdrawOperationFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public DepositWithdrawOperationFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * This assigns the fragment's dataStoreManager field directly, without validation, so a null
   * argument is stored as null and repeated calls overwrite the earlier value.
   */
  public static void injectDataStoreManager(DepositWithdrawOperationFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
