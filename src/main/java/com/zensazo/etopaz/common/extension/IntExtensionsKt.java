/*
 * Small helpers: a null test for a boxed Integer and a conversion from an int color to a Compose
 * Color.
 */
package com.zensazo.etopaz.common.extension;

import androidx.compose.ui.graphics.ColorKt;

public abstract class IntExtensionsKt {
   public static final boolean isNotNull(Integer $this$isNotNull) {
      return $this$isNotNull != null;
   }

   /**
    * The int is read as ARGB, so 0xFF000000 gives opaque black as Compose's packed long.
    */
   public static final long getComposeColor(int $this$composeColor) {
      return ColorKt.Color($this$composeColor);
   }
}
