/*
 * Groups two nested holders for WatchersViewModel: an abstract binding that exposes it as a
 * ViewModel, and a key holder whose provide() always returns true.
 */
package com.zensazo.etopaz.presentation.main.watchers;

import androidx.lifecycle.ViewModel;

public final class WatchersViewModel_HiltModules {
  /**
   * The private constructor prevents this outer holder from being instantiated.
   */
  private WatchersViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WatchersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
