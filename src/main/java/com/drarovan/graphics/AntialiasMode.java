package com.drarovan.graphics;

/**
 * Antialiasing choices: default, none, grayscale or subpixel.
 */
public enum AntialiasMode {
   DEFAULT,
   NONE,
   GRAY,
   SUBPIXEL
}
