package com.zensazo.etopaz.common.util.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// The Kotlin source of ShapesKt.java (that decompiled facade calls mangled names javac can't resolve).

/**
 * Corner radii are given in dp. These instances are shared, so callers reuse them.
 */
val roundedCorner6 = RoundedCornerShape(6.dp)

/**
 * Same shape with a 4 dp radius.
 */
val roundedCorner4 = RoundedCornerShape(4.dp)
