package com.drarovan.extension.callback;

/**
 * Called with the new value, the name of an enum item, when an enum value changes.
 */
@FunctionalInterface
public interface EnumValueChangedCallback extends ValueChangedCallback
{
   void valueChanged(Object newValue);
}
