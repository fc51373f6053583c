/*
 * Holds a provider of DataStoreManager and offers a static helper that writes a given
 * DataStoreManager directly into a FirebaseNotificationService's dataStoreManager field.
 */
package com.zensazo.etopaz.presentation.util.messaging;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class FirebaseNotificationService_MembersInjector {
  public final Provider<DataStoreManager> dataStoreManagerProvider;

  public FirebaseNotificationService_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Plain assignment with no checks, so null is stored as given, and repeated calls overwrite the
   * field.
   */
  public static void injectDataStoreManager(FirebaseNotificationService instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
