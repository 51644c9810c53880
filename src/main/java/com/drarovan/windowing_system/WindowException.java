/*
 * A checked exception for window failures, built from a message or a cause.
 */
package com.drarovan.windowing_system;

public class WindowException extends Exception {
   public WindowException(String message) {
      super(message);
   }

   public WindowException(Throwable cause) {
      super(cause);
   }
}
