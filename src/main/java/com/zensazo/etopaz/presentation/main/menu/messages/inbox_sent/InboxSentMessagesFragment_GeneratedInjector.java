/*
 * Declares the one call that injects an InboxSentMessagesFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.inbox_sent;

public interface InboxSentMessagesFragment_GeneratedInjector {
  void injectInboxSentMessagesFragment(InboxSentMessagesFragment inboxSentMessagesFragment);
}
