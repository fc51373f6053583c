/*
 * Declares the one call that injects a MessagesActivity.
 */
package com.zensazo.etopaz.presentation.main.menu.messages;

public interface MessagesActivity_GeneratedInjector {
  void injectMessagesActivity(MessagesActivity messagesActivity);
}
