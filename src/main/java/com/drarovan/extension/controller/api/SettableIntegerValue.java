package com.drarovan.extension.controller.api;

/**
 * An integer that a controller can also set or step.
 */
public interface SettableIntegerValue extends IntegerValue
{
   void set(int value);

   void inc(int amount);
}
