/*
 * Declares the one method that injects members into a CashOutCancelTicketDialogFragment, which is
 * the dialog variant of these injection targets.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel;

public interface CashOutCancelTicketDialogFragment_GeneratedInjector {
  void injectCashOutCancelTicketDialogFragment(
      CashOutCancelTicketDialogFragment cashOutCancelTicketDialogFragment);
}
