/*
 * Declares the single method through which a ResponsibleGamingFragment receives its injected
 * members.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.responsible_gaming;

public interface ResponsibleGamingFragment_GeneratedInjector {
  void injectResponsibleGamingFragment(ResponsibleGamingFragment responsibleGamingFragment);
}
