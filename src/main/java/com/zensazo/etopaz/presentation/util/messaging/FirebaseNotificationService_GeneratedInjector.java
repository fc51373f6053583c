package com.zensazo.etopaz.presentation.util.messaging;

/**
 * Declares one method that takes a FirebaseNotificationService to have its members injected.
 */
public interface FirebaseNotificationService_GeneratedInjector {
  void injectFirebaseNotificationService(
      FirebaseNotificationService firebaseNotificationService);
}
