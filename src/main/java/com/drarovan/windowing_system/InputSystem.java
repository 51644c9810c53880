package com.drarovan.windowing_system;

import unnamed.InputModifiers;

/**
 * The input side of a windowing system: which modifier keys its keyboards can report.
 */
public interface InputSystem {
   InputModifiers getAvailableModifiers();
}
