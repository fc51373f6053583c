/*
 * Declares one method that takes a NotificationFragment; implementers decide what to set on it.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.notification;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment NotificationFragment);
}
