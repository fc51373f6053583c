/*
 * Describes one parcelable bottom-sheet button: an optional icon resource, its label, and a click
 * action that receives the BottomSheetDialogFragment.
 */
package com.zensazo.etopaz.presentation.common.utility

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BottomSheetButtonState(
    val icon: Int? = null,
    val text: String,
    val onClick: (BottomSheetDialogFragment) -> Unit
) : Parcelable
