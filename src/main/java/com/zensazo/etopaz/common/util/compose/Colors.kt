/*
 * Declares the app's palette as top-level Compose colors. Hex strings pass through composeColor
 * and Android's color parser, which throws on a malformed string; the rest come from packed ARGB
 * longs, where the leading FF means fully opaque.
 */
package com.zensazo.etopaz.common.util.compose

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color

// Parses a hex string such as "#RRGGBB" or "#AARRGGBB" into a Compose color.
val String.composeColor: Color
    get() = Color(AndroidColor.parseColor(this))


val black = "#FF000000".composeColor
val white = "#FFFFFFFF".composeColor


/**
 * Six-digit strings carry no alpha byte, so the parser makes them fully opaque.
 */
val Blue300 = "#4DA9C4".composeColor
val Blue500 = "#128CB0".composeColor
val Blue950 = "#04232B".composeColor


val Red500 = Color(0xFFE50D2E)
val Red600 = Color(0xFFE2241A)
val Red700 = Color(0xFFAC0A22)


val Neutral1 = Color(0xFFFFFFFF)
val Neutral75 = Color(0xFFD3D3D3)
val Neutral100 = Color(0xFFC4C4C4)
val Neutral400 = Color(0xFF989898)
val Neutral500 = Color(0xFF898989)
val Neutral600 = Color(0xFF7A7A7A)
val Neutral800 = Color(0xFF5C5C5C)
val Neutral900 = Color(0xFF4D4D4D)
val Neutral925 = Color(0xFF3F3F3F)
val Neutral950 = Color(0xFF303030)
val Neutral975 = Color(0xFF212121)
val Neutral999 = Color(0xFF121212)
