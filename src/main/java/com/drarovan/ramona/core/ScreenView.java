package com.drarovan.ramona.core;

/**
 * The view a screen shows.
 */
public interface ScreenView
{
}
