package com.drarovan.graphics;

/**
 * Something whose alpha a canvas paints its current source through.
 */
public interface Mask {
}
