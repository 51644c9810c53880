package com.drarovan.windowing_system;

/**
 * How a window is shown on the screen.
 */
public enum WindowStates {
    NORMAL, MAXIMIZED
}
