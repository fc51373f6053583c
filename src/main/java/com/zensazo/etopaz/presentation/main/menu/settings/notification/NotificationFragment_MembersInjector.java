/*
 * Sets the dataStoreManager field of a NotificationFragment through a static method and keeps a
 * DataStoreManager Provider that callers can read.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.notification;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public NotificationFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Needs no injector instance and writes the argument straight into the fragment, so a null
   * argument is stored as null.
   */
  public static void injectDataStoreManager(NotificationFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
