/*
 * Declares the method a component uses to inject a SingleSelectionBottomSheetDialog instance.
 */
package com.zensazo.etopaz.presentation.common;

public interface SingleSelectionBottomSheetDialog_GeneratedInjector {
  void injectSingleSelectionBottomSheetDialog(
      SingleSelectionBottomSheetDialog singleSelectionBottomSheetDialog);
}
