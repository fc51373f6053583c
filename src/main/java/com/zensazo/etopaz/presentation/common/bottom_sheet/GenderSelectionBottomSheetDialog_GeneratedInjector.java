/*
 * Declares the method a component uses to inject a GenderSelectionBottomSheetDialog instance.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet;

public interface GenderSelectionBottomSheetDialog_GeneratedInjector {
  void injectGenderSelectionBottomSheetDialog(
      GenderSelectionBottomSheetDialog genderSelectionBottomSheetDialog);
}
