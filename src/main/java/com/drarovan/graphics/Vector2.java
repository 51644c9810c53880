package com.drarovan.graphics;

/**
 * Font options made for one layer of a display, which the application sets up before fonts are
 * made with them.
 */
public interface Vector2 extends FontOptions {
}
