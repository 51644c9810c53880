/*
 * Pen and touch gestures, each with a fixed integer code from 0 to 10 that matches its declaration
 * order.
 */
package com.drarovan.windowing_system;

public enum GestureType {
   PenTap(0),
   PenDoubleTap(1),
   PenRightTap(2),
   PenPressAndHold(3),
   PenPressAndHoldAbort(4),
   TouchTap(5),
   TouchDoubleTap(6),
   TouchRightTap(7),
   TouchPressAndHold(8),
   TouchPressAndHoldAbort(9),
   TouchPressAndTap(10);
   GestureType(int code) {
      this.code = code;
   }

   public int getCode() {
      return code;
   }

   private final int code;
}
