/*
 * provide() returns the constant true and reads no state or inputs.
 */
package com.zensazo.etopaz.presentation.login;

public abstract class LoginViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
