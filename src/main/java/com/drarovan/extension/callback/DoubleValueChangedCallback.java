package com.drarovan.extension.callback;

/**
 * Called with the new value when a double value changes.
 */
@FunctionalInterface
public interface DoubleValueChangedCallback extends ValueChangedCallback
{
   void valueChanged(double newValue);
}
