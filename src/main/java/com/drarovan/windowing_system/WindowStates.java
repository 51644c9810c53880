package com.drarovan.windowing_system;

/**
 * TODO
 */
public enum WindowStates {
    MAXIMIZED;
}
