/*
 * The display states a window can be in, including fullscreen.
 */
package com.drarovan.windowing_system;

public enum WindowState {
   NORMAL,
   MAXIMIZED,
   MINIMIZED,
   FULLSCREEN,
}
