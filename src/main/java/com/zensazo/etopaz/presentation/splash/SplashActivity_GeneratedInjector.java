package com.zensazo.etopaz.presentation.splash;

/**
 * Declares one method that takes a SplashActivity to have its members injected.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
