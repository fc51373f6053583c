/*
 * provide() returns the constant true and reads no state or inputs.
 */
package com.zensazo.etopaz.presentation.betslip;

public abstract class BetSlipViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
