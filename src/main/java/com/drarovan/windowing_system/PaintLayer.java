package com.drarovan.windowing_system;

/**
 * A layer of a window's content that a display composes onto the screen.
 */
public interface PaintLayer
{
}
