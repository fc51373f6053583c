package com.zensazo.etopaz.presentation.main.more_market;

/**
 * Exposes a single static provide() that always returns true.
 */
public abstract class MoreMarketViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
