package com.drarovan.windowing_system;

/**
 * The GUI parent that a new window is created within, and whose style it takes; null for a window
 * of its own.
 */
public interface ParamCore
{
}
