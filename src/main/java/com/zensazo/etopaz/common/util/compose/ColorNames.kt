@file:JvmName("ColorNamesKt")

package com.zensazo.etopaz.common.util.compose

import androidx.compose.ui.graphics.Color

// The lower-case names the screens import for the palette in Colors.kt.

val neutral1: Color get() = Neutral1
val neutral600: Color get() = Neutral600
val neutral999: Color get() = Neutral999
val blue300: Color get() = Blue300
val blue500: Color get() = Blue500
val red500: Color get() = Red500
val red600: Color get() = Red600
val red700: Color get() = Red700
