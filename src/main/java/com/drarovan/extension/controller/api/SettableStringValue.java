package com.drarovan.extension.controller.api;

/**
 * A text that a controller can also set.
 */
public interface SettableStringValue extends StringValue
{
   void set(String value);
}
