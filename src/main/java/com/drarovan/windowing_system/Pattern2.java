package com.drarovan.windowing_system;

/**
 * How a window's buffer is laid out when it is attached for drawing.
 */
public interface Pattern2
{
}
