/*
 * Immutable pair of integer time points for a blinking cursor: when it is fully visible and when
 * it is fully invisible.
 */
package com.zensazo.etopaz.presentation.common.compose.pin;

public final class CursorAnimationSpec {
   public final int cursorFullyVisibleTimePoint;
   public final int cursorFullyInvisibleTimePoint;

   /**
    * No order between the two points is checked, and any int, zero or negative included, is stored
    * as given.
    */
   public CursorAnimationSpec(int cursorFullyVisibleTimePoint, int cursorFullyInvisibleTimePoint) {
      this.cursorFullyVisibleTimePoint = cursorFullyVisibleTimePoint;
      this.cursorFullyInvisibleTimePoint = cursorFullyInvisibleTimePoint;
   }

   public final int getCursorFullyVisibleTimePoint() {
      return this.cursorFullyVisibleTimePoint;
   }

   public final int getCursorFullyInvisibleTimePoint() {
      return this.cursorFullyInvisibleTimePoint;
   }
}
