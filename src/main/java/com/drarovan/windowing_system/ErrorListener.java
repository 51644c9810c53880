/*
 * Receives errors reported for a window handle, and fatal errors.
 */
package com.drarovan.windowing_system;

public interface ErrorListener {
   void onError(Throwable throwable, TopLevelWindowHandle handle);

   void onFatalError(Throwable throwable);
}
