package com.drarovan.extension.controller.api;

/**
 * A boolean state that a controller can also change.
 */
public interface SettableBooleanValue extends BooleanValue
{
   void set(boolean value);

   void toggle();
}
