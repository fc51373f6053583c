/*
 * Base class for FirebaseNotificationService that injects its members when the service is created.
 * onCreate runs inject() before the superclass setup. inject() obtains the component through a
 * ServiceComponentManager that is built once on first use. It then casts that component to
 * FirebaseNotificationService_GeneratedInjector and passes the service to it.
 */
package com.zensazo.etopaz.presentation.util.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FirebaseNotificationService extends FirebaseMessagingService implements GeneratedComponentManager {
  /**
   * volatile ensures the unlocked null check in componentManager() sees a fully constructed
   * manager once another thread has assigned it.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    // Injecting first means the subclass's fields are already set when the superclass onCreate
    // runs.
    inject();
    super.onCreate();
  }

  // Lazily creates the component manager using double-checked locking.
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call to inject() does nothing.
      injected = true;
      ((FirebaseNotificationService_GeneratedInjector) generatedComponent()).injectFirebaseNotificationService(UnsafeCasts.<FirebaseNotificationService>unsafeCast(this));
    }
  }
}
