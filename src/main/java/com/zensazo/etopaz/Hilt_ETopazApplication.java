/*
 * Gives the application a singleton Hilt component and injects the ETopazApplication subclass from
 * it during onCreate. The supplier below builds the component, generatedComponent returns it
 * through the manager, and hiltInternalInject casts it to the injector interface to set the
 * members. Injection runs before Application.onCreate and happens at most once per instance,
 * guarded by the injected flag.
 */
package com.zensazo.etopaz;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ETopazApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Set before the inject call, so any later call to hiltInternalInject on the same instance does
   * nothing.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // The manager calls this when the component is first needed. The application itself
          // backs the context module, so the component's application context is this instance.
          return DaggerETopazApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_ETopazApplication.this)).build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means members are already set when Application.onCreate
    // runs.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ETopazApplication_GeneratedInjector) generatedComponent()).injectETopazApplication(UnsafeCasts.<ETopazApplication>unsafeCast(this));
    }
  }
}
