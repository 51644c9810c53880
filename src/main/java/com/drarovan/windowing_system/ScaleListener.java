/*
 * Receives a scale factor; its command defaults to Command.NO_OP.
 */
package com.drarovan.windowing_system;

public interface ScaleListener {
   void setScale(float factor);

   default Command getCommand() {
      return Command.NO_OP;
   }
}
