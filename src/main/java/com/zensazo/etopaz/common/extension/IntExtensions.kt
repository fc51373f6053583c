@file:JvmName("IntExtensionsKt")

package com.zensazo.etopaz.common.extension

import androidx.compose.ui.graphics.Color

// The Kotlin source of IntExtensionsKt.java: Kotlin callers use these as extensions.

fun Int?.isNotNull(): Boolean = this != null

// The int is read as packed ARGB. For example, 0xFF000000 is opaque black.
val Int.composeColor: Color
    get() = Color(this)
