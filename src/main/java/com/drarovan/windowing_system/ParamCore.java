package com.drarovan.windowing_system;

/**
 * The GUI parent that a new window is created within, and whose style it takes; null for a window
 * of its own. The window reports its scale factor back to it.
 */
public interface ParamCore extends ScaleListener
{
}
