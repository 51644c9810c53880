package com.drarovan.windowing_system;

/**
 * Where and how a window opens.
 */
public interface WindowPlacement
{
}
