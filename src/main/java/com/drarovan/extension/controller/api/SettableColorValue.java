package com.drarovan.extension.controller.api;

/**
 * A colour that a controller can also set.
 */
public interface SettableColorValue extends ColorValue
{
   void set(float red, float green, float blue);
}
