package com.drarovan.windowing_system;

/**
 * An input system of a window, whose modifier map the application keeps.
 */
public interface mRN extends InputSystem {
}
