/*
 * Declares one method that takes a TransactionHistoryActivity; implementers decide what to set on
 * it.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction;

public interface TransactionHistoryActivity_GeneratedInjector {
  void injectTransactionHistoryActivity(TransactionHistoryActivity TransactionHistoryActivity);
}
