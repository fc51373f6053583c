/*
 * Supplies the Boolean returned by WatchersViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory. create() hands out one shared instance.
 */
package com.zensazo.etopaz.presentation.main.watchers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true on each call.
    return provide();
  }

  public static WatchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchersViewModel_HiltModules.KeyModule.provide();
  }

  // Java initializes this nested class the first time it is used, so the shared instance is built
  // on the first create() call without explicit locking.
  public static final class InstanceHolder {
    private static final WatchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchersViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
