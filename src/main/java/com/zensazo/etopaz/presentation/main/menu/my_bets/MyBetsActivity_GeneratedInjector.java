/*
 * Declares the single method through which a MyBetsActivity receives its injected members.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets;

public interface MyBetsActivity_GeneratedInjector {
  void injectMyBetsActivity(MyBetsActivity myBetsActivity);
}
