package com.zensazo.etopaz.common.extension

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The behaviour of the sheet this fragment shows, or null while it has no sheet dialog.
 */
@JvmName("bottomSheetBehaviorOrNull")
fun BottomSheetDialogFragment.getBottomSheetBehavior(): BottomSheetBehavior<View>? =
    (dialog as? BottomSheetDialog)
        ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        ?.let { BottomSheetBehavior.from<View>(it) }

/**
 * The behaviour of the sheet the fragment shows; the sheet must be up.
 */
fun getBottomSheetBehavior(fragment: BottomSheetDialogFragment): BottomSheetBehavior<View> =
    fragment.getBottomSheetBehavior() ?: error("${fragment.javaClass.simpleName} shows no bottom sheet")
