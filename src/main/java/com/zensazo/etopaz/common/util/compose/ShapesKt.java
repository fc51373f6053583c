/*
 * Defines two shared rounded-corner shapes, with a 6 dp and a 4 dp radius on all four corners.
 * They are built once when the class loads, so every caller reuses the same instances.
 */
package com.zensazo.etopaz.common.util.compose;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

public abstract class ShapesKt {
   /**
    * Dp.constructor_impl wraps the float as a Dp value, so 6 here means 6 dp.
    */
   @NotNull
   public static final RoundedCornerShape RoundedCorner6 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl((float)6));
   @NotNull
   public static final RoundedCornerShape RoundedCorner4 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl((float)4));

   @NotNull
   public static final RoundedCornerShape getRoundedCorner6() {
      return RoundedCorner6;
   }

   @NotNull
   public static final RoundedCornerShape getRoundedCorner4() {
      return RoundedCorner4;
   }
}
