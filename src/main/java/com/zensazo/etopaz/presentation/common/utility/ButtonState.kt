/*
 * Describes one parcelable button: an optional icon resource, its label, and a click action taking
 * no arguments.
 */
package com.zensazo.etopaz.presentation.common.utility

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ButtonState(
    val icon: Int? = null,
    val text: String,
    val onClick: () -> Unit
) : Parcelable
