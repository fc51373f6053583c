/*
 * Sets the dataStoreManager field of a PinLockFragment through a static method and keeps a
 * DataStoreManager Provider that callers can read.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class PinLockFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public PinLockFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Needs no injector instance and assigns the argument directly, so a null argument leaves the
   * field null.
   */
  public static void injectDataStoreManager(PinLockFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
