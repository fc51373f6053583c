/*
 * Declares the single method through which a NewsActivity receives its injected members.
 */
package com.zensazo.etopaz.presentation.main.menu.news;

public interface NewsActivity_GeneratedInjector {
  void injectNewsActivity(NewsActivity newsActivity);
}
